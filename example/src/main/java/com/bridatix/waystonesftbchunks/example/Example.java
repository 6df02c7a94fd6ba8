/*
 * Runs the mod outside a game: it registers a waystone block, marks the side as client, gives
 * alice the claim on chunk (0, 0) and builds the mod. It then posts right-clicks and placements to
 * NeoForge's game bus and fires Waystones' set-up, rename and removal events, printing what came
 * of each. The block registry, the side and the claim manager are static, and all are set before
 * the mod is built or any event is sent.
 */
package com.bridatix.waystonesftbchunks.example;

import com.bridatix.waystonesftbchunks.WaystonesFtbChunks;

import dev.ftb.mods.ftbchunks.api.ClaimedChunkManager;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.api.event.WaystoneInitializedEvent;
import net.blay09.mods.waystones.api.event.WaystoneRemovedEvent;
import net.blay09.mods.waystones.api.event.WaystoneUpdatedEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.level.BlockEvent.EntityPlaceEvent;

/** Plays the game's part: loads the mod as NeoForge does and sends it what players cause. */
public final class Example {

    public static void main(String[] args) {
        // The registry keys waystones:waystone by this Block instance, so getKey on the state's
        // block gives that id back; the tests show that a block under another id at the same spot
        // is left alone.
        BlockState waystone = new BlockState(
                BuiltInRegistries.BLOCK.register(Identifier.fromNamespaceAndPath("waystones", "waystone"), new Block()));
        BuiltInRegistries.BLOCK.register(Identifier.fromNamespaceAndPath("minecraft", "stone"), new Block());
        // This must come before the mod is built, because the tests build it under CLIENT to get
        // waystones mirrored as waypoints.
        FMLEnvironment.setDist(Dist.CLIENT);
        ClaimedChunkManager claims = new ClaimedChunkManager();
        // Chunk (0, 0) spans block x and z 0 to 15, so (5, 64, 5) is alice's, while (40, 64, 40)
        // lies in chunk (2, 2), which is unclaimed.
        claims.claim("alice", 0, 0);
        FTBChunksAPI.api().setManager(claims);
        new WaystonesFtbChunks(new EventBus(), new ModContainer());

        Level level = new Level(false);
        BlockPos pos = new BlockPos(5, 64, 5);
        // Right-click events carry only a position, so the waystone must stand in the level for a
        // use there to count.
        level.setBlock(pos, waystone);
        ServerPlayer alice = new ServerPlayer("alice");
        ServerPlayer bob = new ServerPlayer("bob");
        post(bob, "uses the waystone in alice's chunk", new RightClickBlock(bob, level, InteractionHand.MAIN_HAND, pos));
        post(alice, "uses the waystone in alice's chunk", new RightClickBlock(alice, level, InteractionHand.MAIN_HAND, pos));
        post(bob, "places a waystone in alice's chunk", new EntityPlaceEvent(bob, level, pos, waystone));
        post(bob, "places a waystone in an unclaimed chunk", new EntityPlaceEvent(bob, level, new BlockPos(40, 64, 40), waystone));

        Identifier overworld = Identifier.fromNamespaceAndPath("minecraft", "overworld");
        WaystoneInitializedEvent.EVENT.fire(new WaystoneInitializedEvent(new Waystone(overworld, pos, Component.literal("Spawn"))));
        printWaypoints("Spawn set up", overworld);
        WaystoneUpdatedEvent.EVENT.fire(new WaystoneUpdatedEvent(new Waystone(overworld, pos, Component.literal("Home"))));
        printWaypoints("renamed to Home", overworld);
        WaystoneRemovedEvent.EVENT.fire(new WaystoneRemovedEvent(new Waystone(overworld, pos, Component.literal("Home"))));
        printWaypoints("Home broken", overworld);
    }

    private static void post(ServerPlayer player, String what, Event event) {
        // Prints denied only if a listener canceled the event, and then reads the overlay message
        // that listener is expected to have sent; the tests expect the permission text there.
        System.out.println(player.getScoreboardName() + " " + what + ": " + (NeoForge.EVENT_BUS.post(event).isCanceled()
                ? "denied, shown \"" + player.lastOverlayMessage().getString() + "\"" : "allowed"));
    }

    private static void printWaypoints(String what, Identifier dimension) {
        System.out.println(what + ", waypoints: " + FTBChunksAPI.clientApi().getWaypointManager(dimension).orElseThrow().getAllWaypoints());
    }
}
