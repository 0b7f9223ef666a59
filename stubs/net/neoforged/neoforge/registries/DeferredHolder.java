// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public Identifier getId() { return key.identifier(); }
    /**
     * Gives null before binding; NeoForge's holder throws instead.
     */
    public T get() { return value; }
    void bind(R value) { this.value = (T) value; }
}
