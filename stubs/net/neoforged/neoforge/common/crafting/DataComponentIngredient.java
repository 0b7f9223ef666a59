// Stand-in for NeoForge.
package net.neoforged.neoforge.common.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class DataComponentIngredient {
    /**
     * The strict flag is ignored here.
     */
    public static Ingredient of(boolean strict, ItemStack stack) { return new Ingredient(stack); }
}
