// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public Component getHoverName() { return item.getName(this); }
    public void shrink(int decrement) { count -= decrement; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.tags.getOrDefault(tag, Set.of()).contains(item); }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return components.containsKey(type) ? get(type) : defaultValue; }
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
    /**
     * Copies even an empty stack, whereas the game's copyWithCount returns EMPTY for an empty
     * stack.
     */
    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
}
