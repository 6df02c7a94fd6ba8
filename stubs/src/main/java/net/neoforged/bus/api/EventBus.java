// Stands in for NeoForge's event bus: delivers each posted event to the listeners of its type.
package net.neoforged.bus.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {

    private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.put((Consumer<Event>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
    }

    @Override
    public <T extends Event> T post(T event) {
        // Calls listeners even after a cancel; NeoForge skips them by default.
        listeners.forEach((listener, type) -> {
            if (type.isInstance(event)) {
                listener.accept(event);
            }
        });
        return event;
    }
}
