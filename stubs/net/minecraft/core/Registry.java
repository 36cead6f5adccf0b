// Stand-in for the game (Minecraft): values registered under identifiers.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, Holder<T>> holders = new HashMap<>();

    /** Registers the value under the id and returns its holder. */
    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        Holder<T> holder = new Holder<>(value);
        registry.holders.put(id, holder);
        return holder;
    }

    /** The holder registered under the id, or null. */
    public Holder<T> get(Identifier id) {
        return holders.get(id);
    }
}
