/*
 * Stops server-side players from using or placing the waystones mod's waystone block where FTB
 * Chunks claim protection denies it. Both handlers follow the same path: skip client-side or
 * non-player events, compare the block against the registry entry, ask the claims manager, and on
 * denial cancel the event and show an action-bar message.
 */
package com.bridatix.waystonesftbchunks;

import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.api.Protection;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@Mod(WaystonesFtbChunksNeoForge.MOD_ID)
public final class WaystonesFtbChunksNeoForge {
	public static final String MOD_ID = "waystones_ftbchunks";

	private static final ResourceLocation WAYSTONE = ResourceLocation.fromNamespaceAndPath("waystones", "waystone");

	/**
	 * Both listeners go on the game event bus rather than the mod bus passed in, because block
	 * right-click and placement events are posted there.
	 */
	public WaystonesFtbChunksNeoForge(IEventBus modBus) {
		NeoForge.EVENT_BUS.addListener(this::onUse);
		NeoForge.EVENT_BUS.addListener(this::onPlace);
	}

	private void onUse(PlayerInteractEvent.RightClickBlock event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || event.getLevel().isClientSide()) return;
		if (event.getLevel().getBlockState(event.getPos()).getBlock() != BuiltInRegistries.BLOCK.get(WAYSTONE)) return;
		// When the claims manager is not loaded, the check short-circuits and the right-click goes
		// ahead.
		if (FTBChunksAPI.api().isManagerLoaded() && FTBChunksAPI.api().getManager()
				.shouldPreventInteraction(player, event.getHand(), event.getPos(), Protection.INTERACT_BLOCK, null)) {
			// A FAIL result with cancellation keeps this right-click from reaching the waystone.
			event.setCancellationResult(InteractionResult.FAIL);
			event.setCanceled(true);
			player.displayClientMessage(Component.translatable("waystones_ftbchunks.denied"), true);
		}
	}

	private void onPlace(BlockEvent.EntityPlaceEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || event.getLevel().isClientSide()) return;
		if (event.getPlacedBlock().getBlock() != BuiltInRegistries.BLOCK.get(WAYSTONE)) return;
		// Placement events carry no hand, so the main hand is passed, and placing is checked as
		// EDIT_BLOCK rather than INTERACT_BLOCK.
		if (FTBChunksAPI.api().isManagerLoaded() && FTBChunksAPI.api().getManager()
				.shouldPreventInteraction(player, InteractionHand.MAIN_HAND, event.getPos(), Protection.EDIT_BLOCK, null)) {
			event.setCanceled(true);
			player.displayClientMessage(Component.translatable("waystones_ftbchunks.denied"), true);
		}
	}
}
