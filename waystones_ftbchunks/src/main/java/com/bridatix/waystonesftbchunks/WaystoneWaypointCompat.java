/*
 * Keeps map waypoints in step with waystones on the client. When a waystone is initialized, a
 * waypoint named with its effective name is added at its position. When it is removed, the
 * waypoint there is removed. When it is updated, the waypoint is removed and added again. Each
 * handler looks up the waypoint manager for the waystone's dimension and does nothing when none is
 * present. Each call to init registers all three listeners again.
 */
package com.bridatix.waystonesftbchunks;

import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;

import net.blay09.mods.waystones.api.event.WaystoneInitializedEvent;
import net.blay09.mods.waystones.api.event.WaystoneRemovedEvent;
import net.blay09.mods.waystones.api.event.WaystoneUpdatedEvent;

final class WaystoneWaypointCompat {

    private WaystoneWaypointCompat() {}

    static void init() {
        WaystoneInitializedEvent.EVENT.register((WaystoneInitializedEvent event) ->
                FTBChunksAPI.clientApi()
                        .getWaypointManager(event.waystone().getDimension())
                        .ifPresent(manager ->
                                manager.addWaypointAt(event.waystone().getPos(),
                                        event.waystone().getEffectiveName().getString())));

        WaystoneRemovedEvent.EVENT.register((WaystoneRemovedEvent event) ->
                FTBChunksAPI.clientApi()
                        .getWaypointManager(event.waystone().getDimension())
                        .ifPresent(manager -> manager.removeWaypointAt(event.waystone().getPos())));

        WaystoneUpdatedEvent.EVENT.register((WaystoneUpdatedEvent event) ->
                FTBChunksAPI.clientApi()
                        .getWaypointManager(event.waystone().getDimension())
                        .ifPresent(manager -> {
                            // Removing before adding swaps the old waypoint for one that shows the
                            // waystone's current effective name.
                            manager.removeWaypointAt(event.waystone().getPos());
                            manager.addWaypointAt(event.waystone().getPos(),
                                    event.waystone().getEffectiveName().getString());
                        }));
    }
}
