// Stands in for FTB Chunks' client waypoint manager: the waypoints of one dimension.
package dev.ftb.mods.ftbchunks.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class WaypointManager {

    public record Waypoint(BlockPos pos, String name) {}

    private final List<Waypoint> waypoints = new ArrayList<>();

    public void addWaypointAt(BlockPos pos, String name) {
        waypoints.add(new Waypoint(pos, name));
    }

    public boolean removeWaypointAt(BlockPos pos) {
        return waypoints.removeIf(waypoint -> waypoint.pos().equals(pos));
    }

    public List<Waypoint> getAllWaypoints() { return List.copyOf(waypoints); }
}
