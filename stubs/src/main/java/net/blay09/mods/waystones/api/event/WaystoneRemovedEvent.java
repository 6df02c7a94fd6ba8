// Stands in for Waystones' WaystoneRemovedEvent: fired when a waystone is broken.
package net.blay09.mods.waystones.api.event;

import net.blay09.mods.waystones.api.Waystone;

public record WaystoneRemovedEvent(Waystone waystone) {

    public static final WaystoneEvent<WaystoneRemovedEvent> EVENT = new WaystoneEvent<>();
}
