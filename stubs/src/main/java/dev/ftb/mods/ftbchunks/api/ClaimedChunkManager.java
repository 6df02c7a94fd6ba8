// Stands in for FTB Chunks' claim manager: which player claims which chunk.
package dev.ftb.mods.ftbchunks.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;

public class ClaimedChunkManager {

    private final Map<List<Integer>, String> owners = new HashMap<>();

    public void claim(String owner, int chunkX, int chunkZ) {
        owners.put(List.of(chunkX, chunkZ), owner);
    }

    /**
     * This stub ignores hand, protection and target, while FTB Chunks decides by the Protection
     * asked for.
     */
    public boolean shouldPreventInteraction(Entity actor, InteractionHand hand, BlockPos pos, Protection protection, Entity target) {
        String owner = owners.get(List.of(pos.x() >> 4, pos.z() >> 4));
        return owner != null && !(actor instanceof ServerPlayer player && player.getScoreboardName().equals(owner));
    }
}
