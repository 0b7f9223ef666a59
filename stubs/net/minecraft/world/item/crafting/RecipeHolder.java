// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;

public record RecipeHolder<R extends Recipe<?>>(ResourceKey<Recipe<?>> id, R value) {}
