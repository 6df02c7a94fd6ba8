/*
 * Stops players from using or placing a waystones:waystone block where FTB Chunks claim protection
 * forbids it, and sets up waystone waypoints on the client. Both listeners return early unless the
 * actor is a ServerPlayer and the level is server-side, and the block's registry id matches. Each
 * then asks the claim manager whether the action is prevented. A denied action is cancelled and
 * the player gets a translated overlay message.
 */
package com.bridatix.waystonesftbchunks;

import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.api.Protection;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@Mod(WaystonesFtbChunks.MOD_ID)
public final class WaystonesFtbChunks {

    public static final String MOD_ID = "waystones_ftbchunks";

    /**
     * Matching by registry id means only this exact block is guarded.
     */
    private static final Identifier WAYSTONE = Identifier.fromNamespaceAndPath("waystones", "waystone");

    public WaystonesFtbChunks(IEventBus modBus, ModContainer container) {
        // These listeners go on the game event bus, not on the mod bus passed in.
        NeoForge.EVENT_BUS.addListener(this::onUse);
        NeoForge.EVENT_BUS.addListener(this::onPlace);

        // Waypoints are client-side only
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            WaystoneWaypointCompat.init();
        }
    }

    private void onUse(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || event.getLevel().isClientSide()) {
            return;
        }
        if (!BuiltInRegistries.BLOCK.getKey(event.getLevel().getBlockState(event.getPos()).getBlock()).equals(WAYSTONE)) {
            return;
        }
        // When the claim manager is not loaded, no check runs and the use goes ahead.
        if (FTBChunksAPI.api().isManagerLoaded()
                && FTBChunksAPI.api().getManager().shouldPreventInteraction(
                        player, event.getHand(), event.getPos(), Protection.INTERACT_BLOCK, null)) {
            // Setting FAIL as well as cancelling gives the cancelled click a failed result.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
            player.sendOverlayMessage(Component.translatable("waystones_ftbchunks.denied"));
        }
    }

    private void onPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || event.getLevel().isClientSide()) {
            return;
        }
        if (!BuiltInRegistries.BLOCK.getKey(event.getPlacedBlock().getBlock()).equals(WAYSTONE)) {
            return;
        }
        // EDIT_BLOCK is checked here because placing a block changes the claim, while using one is
        // checked as INTERACT_BLOCK.
        if (FTBChunksAPI.api().isManagerLoaded()
                && FTBChunksAPI.api().getManager().shouldPreventInteraction(
                        player, InteractionHand.MAIN_HAND, event.getPos(), Protection.EDIT_BLOCK, null)) {
            event.setCanceled(true);
            player.sendOverlayMessage(Component.translatable("waystones_ftbchunks.denied"));
        }
    }
}
