// Stands in for Waystones' WaystoneInitializedEvent: fired when a waystone is set up.
package net.blay09.mods.waystones.api.event;

import net.blay09.mods.waystones.api.Waystone;

public record WaystoneInitializedEvent(Waystone waystone) {

    public static final WaystoneEvent<WaystoneInitializedEvent> EVENT = new WaystoneEvent<>();
}
