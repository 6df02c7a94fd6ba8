// Stands in for Waystones' WaystoneUpdatedEvent: fired when a waystone is renamed.
package net.blay09.mods.waystones.api.event;

import net.blay09.mods.waystones.api.Waystone;

public record WaystoneUpdatedEvent(Waystone waystone) {

    public static final WaystoneEvent<WaystoneUpdatedEvent> EVENT = new WaystoneEvent<>();
}
