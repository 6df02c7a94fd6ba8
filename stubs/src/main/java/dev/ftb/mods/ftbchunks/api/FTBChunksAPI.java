// Stands in for FTB Chunks' API: the claim manager, loaded when the server starts, and the client's waypoints.
package dev.ftb.mods.ftbchunks.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public final class FTBChunksAPI {

    private static final FTBChunksAPI INSTANCE = new FTBChunksAPI();

    private final Map<Identifier, WaypointManager> waypointManagers = new HashMap<>();
    private ClaimedChunkManager manager;

    public static FTBChunksAPI api() { return INSTANCE; }
    /**
     * In this stub clientApi() returns the same object as api(), while in FTB Chunks it is a
     * separate client API.
     */
    public static FTBChunksAPI clientApi() { return INSTANCE; }
    public boolean isManagerLoaded() { return manager != null; }
    public ClaimedChunkManager getManager() { return manager; }
    public void setManager(ClaimedChunkManager manager) { this.manager = manager; }

    public Optional<WaypointManager> getWaypointManager(Identifier dimension) {
        return Optional.of(waypointManagers.computeIfAbsent(dimension, d -> new WaypointManager()));
    }
}
