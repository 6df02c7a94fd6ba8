/*
 * Checks the mod's two jobs through the stubs: stopping players from using or placing a waystone
 * in a chunk someone else claims, and, when the mod is built on the client, mirroring waystones as
 * FTB Chunks waypoints. The static block builds the mod once, on the default dedicated-server
 * side. Every test then posts to NeoForge's game bus and reads the cancel flag, result and overlay
 * message that the mod's listeners leave. Before each test a fresh manager gives alice chunk (0,
 * 0) and a waystone goes back to CLAIMED; bob and the level are new for each test instance.
 */
package com.bridatix.waystonesftbchunks;

import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftbchunks.api.ClaimedChunkManager;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.api.WaypointManager.Waypoint;

import java.util.List;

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
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.level.BlockEvent.EntityPlaceEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WaystonesFtbChunksTest {

    private static final String DENIED = "You do not have permission to use Waystones in this claim.";
    /**
     * Registered as the class loads; the mod recognises it by its waystones:waystone id, as the
     * stone case shows.
     */
    private static final BlockState WAYSTONE = state("waystones", "waystone");
    private static final BlockPos CLAIMED = new BlockPos(5, 64, 5);
    /**
     * 40 >> 4 = 2, so this is chunk (2, 2), which nobody claims, while CLAIMED, at x and z 5,
     * falls in alice's chunk (0, 0).
     */
    private static final BlockPos UNCLAIMED = new BlockPos(40, 64, 40);

    static {
        new WaystonesFtbChunks(new EventBus(), new ModContainer());
    }

    private final ServerPlayer bob = new ServerPlayer("bob");
    private final Level level = new Level(false);

    /**
     * Each call registers a new Block, so states from separate calls never share a block, even
     * under one id.
     */
    private static BlockState state(String namespace, String path) {
        return new BlockState(BuiltInRegistries.BLOCK.register(Identifier.fromNamespaceAndPath(namespace, path), new Block()));
    }

    @BeforeEach
    void startServer() {
        // A new manager each time undoes the null one set in eventsTheModIsNotAboutAreLeftAlone.
        ClaimedChunkManager claims = new ClaimedChunkManager();
        claims.claim("alice", 0, 0);
        FTBChunksAPI.api().setManager(claims);
        // Restores the waystone after the test that swaps in stone.
        level.setBlock(CLAIMED, WAYSTONE);
    }

    private RightClickBlock use(ServerPlayer player, BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new RightClickBlock(player, level, InteractionHand.MAIN_HAND, pos));
    }

    private static boolean placeIsCanceled(Entity entity, Level level, BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new EntityPlaceEvent(entity, level, pos, WAYSTONE)).isCanceled();
    }

    @Test
    void usingAWaystoneInSomeoneElsesClaimIsDenied() {
        RightClickBlock event = use(bob, CLAIMED);
        assertTrue(event.isCanceled());
        // Besides canceling, the mod sets FAIL as the click's result.
        assertEquals(InteractionResult.FAIL, event.getCancellationResult());
        assertEquals(DENIED, bob.lastOverlayMessage().getString());
        // The claim's owner is let through, so only other players are denied.
        assertFalse(use(new ServerPlayer("alice"), CLAIMED).isCanceled());
    }

    @Test
    void placingAWaystoneInSomeoneElsesClaimIsDenied() {
        assertTrue(placeIsCanceled(bob, level, CLAIMED));
        assertEquals(DENIED, bob.lastOverlayMessage().getString());
        assertFalse(placeIsCanceled(bob, level, UNCLAIMED));
    }

    @Test
    void eventsTheModIsNotAboutAreLeftAlone() {
        // Each case changes one thing from the denied placement: a client-side level, a non-player
        // entity, a stone block for the use, and then no claim manager. None may be canceled, and
        // bob must have been sent no message.
        assertFalse(placeIsCanceled(bob, new Level(true), CLAIMED));
        assertFalse(placeIsCanceled(new Entity(), level, CLAIMED));
        level.setBlock(CLAIMED, state("minecraft", "stone"));
        assertFalse(use(bob, CLAIMED).isCanceled());
        FTBChunksAPI.api().setManager(null);
        assertFalse(placeIsCanceled(bob, level, CLAIMED));
        assertNull(bob.lastOverlayMessage());
    }

    @Test
    void waystonesBecomeWaypointsOnTheClient() {
        // A second instance built on the client side brings in the waypoint handling, and the side
        // is reset right after so that nothing built later runs as client.
        FMLEnvironment.setDist(Dist.CLIENT);
        new WaystonesFtbChunks(new EventBus(), new ModContainer());
        FMLEnvironment.setDist(Dist.DEDICATED_SERVER);
        Identifier overworld = Identifier.fromNamespaceAndPath("minecraft", "overworld");
        Identifier nether = Identifier.fromNamespaceAndPath("minecraft", "the_nether");

        WaystoneInitializedEvent.EVENT.fire(new WaystoneInitializedEvent(waystone(overworld, CLAIMED, "Spawn")));
        assertEquals(List.of(new Waypoint(CLAIMED, "Spawn")), waypoints(overworld));
        // Same position, new name: the waypoint is renamed, not doubled.
        WaystoneUpdatedEvent.EVENT.fire(new WaystoneUpdatedEvent(waystone(overworld, CLAIMED, "Home")));
        assertEquals(List.of(new Waypoint(CLAIMED, "Home")), waypoints(overworld));
        WaystoneInitializedEvent.EVENT.fire(new WaystoneInitializedEvent(waystone(overworld, UNCLAIMED, "Farm")));
        // Removal drops only the waypoint at CLAIMED, and Farm stays.
        WaystoneRemovedEvent.EVENT.fire(new WaystoneRemovedEvent(waystone(overworld, CLAIMED, "Home")));
        assertEquals(List.of(new Waypoint(UNCLAIMED, "Farm")), waypoints(overworld));
        // Waypoints are kept per dimension, so the same position in the nether leaves the
        // overworld list alone.
        WaystoneInitializedEvent.EVENT.fire(new WaystoneInitializedEvent(waystone(nether, CLAIMED, "Portal")));
        assertEquals(List.of(new Waypoint(CLAIMED, "Portal")), waypoints(nether));
        assertEquals(List.of(new Waypoint(UNCLAIMED, "Farm")), waypoints(overworld));
    }

    private static Waystone waystone(Identifier dimension, BlockPos pos, String name) {
        return new Waystone(dimension, pos, Component.literal(name));
    }

    private static List<Waypoint> waypoints(Identifier dimension) {
        return FTBChunksAPI.clientApi().getWaypointManager(dimension).orElseThrow().getAllWaypoints();
    }
}
