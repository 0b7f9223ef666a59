// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

public record ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, List<Ingredient> ingredients) implements CraftingRecipe {}
