// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

/**
 * No value() method, unlike Minecraft's.
 */
public interface Holder<T> {
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {}
}
