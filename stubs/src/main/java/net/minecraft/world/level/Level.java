// Stands in for Minecraft's Level: the blocks of a world, on the server's or the client's side.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    /**
     * Unset positions give null, not air as in Minecraft.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
