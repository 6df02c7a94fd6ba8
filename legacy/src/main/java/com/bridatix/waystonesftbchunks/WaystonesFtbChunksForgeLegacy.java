/*
 * Stops server players from using or placing waystone blocks in places where FTB Chunks protection
 * refuses the action. Two Forge event listeners share one flow: they ignore other blocks, skip the
 * check until the chunk manager is loaded, then ask the manager's protect call and cancel the
 * event with a denial message when it returns true.
 */
package com.bridatix.waystonesftbchunks;

import dev.ftb.mods.ftbchunks.data.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.data.Protection;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(WaystonesFtbChunksForgeLegacy.MOD_ID)
public final class WaystonesFtbChunksForgeLegacy {

  public static final String MOD_ID = "waystones_ftbchunks";

  /**
   * Both handlers look this id up in the block registry and compare the result with the clicked or
   * placed block.
   */
  private static final ResourceLocation
    WAYSTONE = new ResourceLocation("waystones", "waystone");

  /**
   * Registration happens once, in the constructor, so each mod instance adds both listeners to the
   * Forge event bus.
   */
  public WaystonesFtbChunksForgeLegacy() {
    MinecraftForge.EVENT_BUS.addListener(this::onUse);
    MinecraftForge.EVENT_BUS.addListener(this::onPlace);
  }

  private void onUse(final PlayerInteractEvent.RightClickBlock event) {
    if (event.getEntity() instanceof ServerPlayer player && !event.getLevel().m_5776_()) {
      if (event.getLevel().m_8055_(event.getPos()).m_60734_() != ForgeRegistries.BLOCKS.getValue(WAYSTONE)) {
        return;
      }

      // While the manager is not loaded, the check is skipped and the interaction goes ahead
      // unchanged.
      if (!FTBChunksAPI.isManagerLoaded()) {
        return;
      }

      if (FTBChunksAPI.getManager().protect(player, event.getHand(), event.getPos(), Protection.INTERACT_BLOCK, null)) {
        // The FAIL result is set along with cancelling the event, so the interaction reports
        // failure instead of its default result.
        event.setCancellationResult(InteractionResult.FAIL);
        event.setCanceled(true);
        player.m_5661_(Component.m_237115_("waystones_ftbchunks.denied"), true);
      }
    }
  }

  private void onPlace(final BlockEvent.EntityPlaceEvent event) {
    if (event.getEntity() instanceof ServerPlayer player && !event.getLevel().m_5776_()) {
      if (event.getPlacedBlock().m_60734_() != ForgeRegistries.BLOCKS.getValue(WAYSTONE)) {
        return;
      }

      if (!FTBChunksAPI.isManagerLoaded()) {
        return;
      }

      // Place events carry no hand, so the main hand is passed, and placement is checked as
      // EDIT_BLOCK rather than INTERACT_BLOCK.
      if (FTBChunksAPI.getManager().protect(player, InteractionHand.MAIN_HAND, event.getPos(), Protection.EDIT_BLOCK, null)) {
        event.setCanceled(true);
        player.m_5661_(Component.m_237115_("waystones_ftbchunks.denied"), true);
      }
    }
  }

}
