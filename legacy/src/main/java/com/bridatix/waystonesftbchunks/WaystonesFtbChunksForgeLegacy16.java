/*
 * Stops players from using or placing the waystones:waystone block in FTB Chunks claims that
 * protect it. The constructor registers two handlers on the Forge event bus. Each handler checks
 * for a server player and the waystone block, then asks the chunk manager whether the position is
 * protected. When it is, the handler cancels the event and messages the player.
 */
package com.bridatix.waystonesftbchunks;

import dev.ftb.mods.ftbchunks.data.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.data.Protection;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(WaystonesFtbChunksForgeLegacy16.MOD_ID)
public final class WaystonesFtbChunksForgeLegacy16 {
    public static final String MOD_ID = "waystones_ftbchunks";
    /**
     * The handlers compare blocks by identity against this registry entry, looked up again on
     * every event.
     */
    private static final ResourceLocation WAYSTONE = new ResourceLocation("waystones", "waystone");

    public WaystonesFtbChunksForgeLegacy16() {
        MinecraftForge.EVENT_BUS.addListener(this::onUse);
        MinecraftForge.EVENT_BUS.addListener(this::onPlace);
    }

    private void onUse(final PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();

        if (event.getWorld().func_201670_d()) return;
        if (event.getWorld().func_180495_p(event.getPos()).func_177230_c() != ForgeRegistries.BLOCKS.getValue(WAYSTONE)) return;

        // isManagerLoaded is tested first, so getManager is only called once the manager exists.
        // If protect returns true, the action is denied.
        if (FTBChunksAPI.isManagerLoaded() && FTBChunksAPI.getManager().protect(player, event.getHand(), event.getPos(), Protection.INTERACT_BLOCK)) {
            // The cancellation result of FAIL makes the right-click report failure instead of
            // letting it fall through to other handling.
            event.setCancellationResult(ActionResultType.FAIL);
            event.setCanceled(true);
            player.func_145747_a(new StringTextComponent("You do not have permission to use Waystones in this claim."), UUID.randomUUID());
        }
    }

    private void onPlace(final BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();

        if (event.getWorld().func_201670_d()) return;
        if (event.getPlacedBlock().func_177230_c() != ForgeRegistries.BLOCKS.getValue(WAYSTONE)) return;

        // The place event has no hand, so MAIN_HAND is passed. Placement is checked as EDIT_BLOCK,
        // while use is checked as INTERACT_BLOCK.
        if (FTBChunksAPI.isManagerLoaded() && FTBChunksAPI.getManager().protect(player, Hand.MAIN_HAND, event.getPos(), Protection.EDIT_BLOCK)) {
            event.setCanceled(true);
            // A fresh random UUID is passed with each denial message.
            player.func_145747_a(new StringTextComponent("You do not have permission to place Waystones in this claim."), UUID.randomUUID());
        }
    }
}
