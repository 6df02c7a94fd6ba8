// Stands in for Waystones' event hooks: listeners registered by mods, fired by Waystones.
package net.blay09.mods.waystones.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class WaystoneEvent<T> {

    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void register(Consumer<T> listener) { listeners.add(listener); }
    public void fire(T event) { listeners.forEach(listener -> listener.accept(event)); }
}
