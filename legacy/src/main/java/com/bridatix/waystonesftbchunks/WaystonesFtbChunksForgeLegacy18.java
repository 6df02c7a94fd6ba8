/*
 * Stops players from using or placing the block registered as waystones:waystone where FTB Chunks
 * protection applies to them. The constructor registers two Forge listeners, and each one runs the
 * same steps: skip entities that are not server players or worlds where m_5776_ is true, skip
 * every other block, then ask the claims manager. When protect returns true, the event is
 * cancelled and the player gets a message. If the manager is not loaded, nothing is blocked.
 */
package com.bridatix.waystonesftbchunks;

import dev.ftb.mods.ftbchunks.data.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.data.Protection;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(WaystonesFtbChunksForgeLegacy18.MOD_ID)
public final class WaystonesFtbChunksForgeLegacy18 {
    public static final String MOD_ID = "waystones_ftbchunks";
    private static final ResourceLocation WAYSTONE = new ResourceLocation("waystones", "waystone");

    public WaystonesFtbChunksForgeLegacy18() {
        // Forge works out which event each listener receives from its parameter type, so these two
        // method references subscribe to right-clicks on blocks and to block placements.
        MinecraftForge.EVENT_BUS.addListener(this::onUse);
        MinecraftForge.EVENT_BUS.addListener(this::onPlace);
    }

    private void onUse(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || event.getWorld().m_5776_()) {
            return;
        }

        if (event.getWorld().m_8055_(event.getPos()).m_60734_() != ForgeRegistries.BLOCKS.getValue(WAYSTONE)) {
            return;
        }

        // The isManagerLoaded check runs first, so getManager is only reached once the manager is
        // loaded.
        if (FTBChunksAPI.isManagerLoaded() && FTBChunksAPI.getManager().protect(player, event.getHand(), event.getPos(), Protection.INTERACT_BLOCK, null)) {
            // Setting the result to FAIL as well as cancelling fixes the outcome the interaction
            // reports back.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
            player.m_5661_(new TextComponent("You do not have permission to use Waystones in this claim."), true);
        }
    }

    private void onPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || event.getWorld().m_5776_()) {
            return;
        }

        if (event.getPlacedBlock().m_60734_() != ForgeRegistries.BLOCKS.getValue(WAYSTONE)) {
            return;
        }

        // A placement event carries no hand, so MAIN_HAND is passed, and placing is checked as
        // EDIT_BLOCK rather than INTERACT_BLOCK.
        if (FTBChunksAPI.isManagerLoaded() && FTBChunksAPI.getManager().protect(player, InteractionHand.MAIN_HAND, event.getPos(), Protection.EDIT_BLOCK, null)) {
            event.setCanceled(true);
            player.m_5661_(new TextComponent("You do not have permission to place Waystones in this claim."), true);
        }
    }
}
