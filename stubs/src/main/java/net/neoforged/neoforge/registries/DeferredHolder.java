// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void bind(Registry<R> registry) { value = registry.register(id, factory.get()); }

    @Override
    public T get() {
        // Only bind sets this, while NeoForge looks the value up in its registry.
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
        return value;
    }
}
