// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public class Registry<T> implements Iterable<T>, HolderGetter<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    public final Map<TagKey<T>, Set<T>> tags = new HashMap<>();
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();
    public static <T> Registry<T> of(ResourceKey<?> registryKey) { return (Registry<T>) REGISTRIES.computeIfAbsent(registryKey, key -> new Registry<>()); }
    /**
     * Overwrites a repeated id silently, where Minecraft's registry throws on a duplicate key.
     */
    public <V extends T> V register(Identifier id, V value) { byId.put(id, value); ids.put(value, id); return value; }
    public Identifier getKey(T value) { return ids.get(value); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
    // ITEM defaults to air.
    public T getValue(Identifier id) { return containsKey(id) ? byId.get(id) : this == BuiltInRegistries.ITEM ? (T) Items.AIR : null; }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.identifier())).map(value -> new Holder.Reference<>(key, value)); }
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
