// Stands in for Minecraft's Registry: values registered under ids, and the id of each value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> {

    private final Map<T, Identifier> keys = new HashMap<>();

    public T register(Identifier id, T value) {
        keys.put(value, id);
        return value;
    }

    /**
     * Unknown values give null; Minecraft's block registry gives air's id.
     */
    public Identifier getKey(T value) { return keys.get(value); }
}
