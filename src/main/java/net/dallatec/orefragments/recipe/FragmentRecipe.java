package net.dallatec.orefragments.recipe;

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

/**
 * Exactly craftingAmount fragments of one ore, and nothing else, craft that ore.
 */
public class FragmentRecipe extends CustomRecipe {

    public FragmentRecipe(CraftingBookCategory category) {
        super(category);
    }

    /**
     * The target of a fragment stack, or null for any other stack or a target the item registry lacks.
     */
    public static @Nullable Identifier getTarget(ItemStack stack) {
        if (stack.isEmpty() || stack.getItem() != ModRegistry.ORE_FRAGMENT.get()) return null;
        Identifier targetId = stack.get(ModRegistry.ORE_TARGET.get());
        return targetId != null && BuiltInRegistries.ITEM.containsKey(targetId) ? targetId : null;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        Identifier target = null;
        int fragments = 0;
        for (ItemStack stack : input.items()) {
            if (stack.isEmpty()) continue;
            Identifier stackTarget = getTarget(stack);
            if (stackTarget == null || (target != null && !target.equals(stackTarget))) return false;
            target = stackTarget;
            fragments++;
        }
        return fragments == OreFragmentsConfig.CRAFTING_AMOUNT.get();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        for (ItemStack stack : input.items()) {
            Identifier target = getTarget(stack);
            if (target != null) return new ItemStack(BuiltInRegistries.ITEM.getValue(target));
        }
        return ItemStack.EMPTY;
    }

    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return ModRegistry.FRAGMENT_RECIPE.get();
    }
}
