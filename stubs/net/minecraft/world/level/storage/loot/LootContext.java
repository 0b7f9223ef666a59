// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.util.context.*;

public record LootContext(Map<ContextKey<?>, Object> params, HolderGetter.Provider getResolver, RandomSource getRandom) {
    public boolean hasParameter(ContextKey<?> param) { return params.containsKey(param); }
    public <T> T getOptionalParameter(ContextKey<T> param) { return (T) params.get(param); }
}
