/*
 * Crafts one ore from a configured number of fragments that all name the same registered item. The
 * target lookup reads a fragment's target component and drops ids missing from the item registry.
 * Matching needs exactly the configured count of non-empty slots, each yielding one shared target,
 * and assembly builds a single item of that target. The inventory tick handler reuses the same
 * lookup.
 */
package net.dallatec.orefragments.recipe;

import java.util.List;
import java.util.Objects;

import net.dallatec.orefragments.ModRegistry;
import net.dallatec.orefragments.OreFragmentsConfig;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class FragmentRecipe extends CustomRecipe {

    public FragmentRecipe(CraftingBookCategory category) {
        super(category);
    }

    /** The target of a fragment stack, if the item registry holds it. */
    public static @Nullable Identifier getTarget(ItemStack stack) {
        Identifier targetId = stack.getItem() == ModRegistry.ORE_FRAGMENT.get() ? stack.get(ModRegistry.ORE_TARGET.get()) : null;
        return targetId != null && BuiltInRegistries.ITEM.containsKey(targetId) ? targetId : null;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // craftingAmount fragments of one target, and nothing else.
        List<Identifier> targets = input.items().stream().filter(stack -> !stack.isEmpty()).map(FragmentRecipe::getTarget).toList();
        // With craftingAmount 4, four iron fragments give four equal targets and match. A plain
        // raw iron maps to null, and a gold fragment adds a second distinct target, so either one
        // makes the grid fail.
        return targets.size() == OreFragmentsConfig.CRAFTING_AMOUNT.get() && !targets.contains(null) && targets.stream().distinct().count() == 1;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return input.items().stream().map(FragmentRecipe::getTarget).filter(Objects::nonNull).findFirst()
                .map(target -> new ItemStack(BuiltInRegistries.ITEM.getValue(target))).orElse(ItemStack.EMPTY);
    }

    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return ModRegistry.FRAGMENT_RECIPE.get();
    }
}
