/*
 * Adds one example shapeless crafting recipe to JEI, plus an info page for the fragment item. The
 * recipe shows that CRAFTING_AMOUNT fragments tagged with raw iron craft one raw iron. It is built
 * here and handed only to JEI's recipe list, as an illustration of the fragment recipe for every
 * ore target.
 */
package net.dallatec.orefragments.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.dallatec.orefragments.ModRegistry;
import net.dallatec.orefragments.OreFragmentsConfig;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;

@JeiPlugin
public class OreFragmentsJeiPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        // The UID sits under the mod's namespace so it stays distinct from other JEI plugins.
        return Identifier.fromNamespaceAndPath(ModRegistry.MODID, "jei_plugin");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<RecipeHolder<CraftingRecipe>> mockRecipes = new ArrayList<>();

        Item exampleItem = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:raw_iron"));

        // If raw iron cannot be found, the list stays empty and JEI gets no recipe, but the info
        // page below is still registered.
        if (exampleItem != null && exampleItem != Items.AIR) {
            ItemStack fragment = new ItemStack(ModRegistry.ORE_FRAGMENT.get());
            fragment.set(ModRegistry.ORE_TARGET.get(), Identifier.parse("minecraft:raw_iron"));

            // Non-strict matching accepts any fragment whose components include ORE_TARGET =
            // raw_iron, rather than requiring an exact component match.
            Ingredient customIngredient = DataComponentIngredient.of(false, fragment);

            // Every slot holds the same ingredient, so a CRAFTING_AMOUNT of 4 gives four identical
            // inputs. The amount is read once here, so later config changes only show after JEI
            // registers recipes again.
            NonNullList<Ingredient> inputs = NonNullList.withSize(OreFragmentsConfig.CRAFTING_AMOUNT.get(), customIngredient);

            ItemStack output = new ItemStack(exampleItem);

            ShapelessRecipe recipe = new ShapelessRecipe(
                    "jei_fragments_example",
                    CraftingBookCategory.MISC,
                    output,
                    inputs
            );

            // This key only identifies the holder inside JEI's list and does not point to a
            // data-pack recipe.
            ResourceKey<Recipe<?>> fakeKey = ResourceKey.create(Registries.RECIPE,
                    Identifier.fromNamespaceAndPath(ModRegistry.MODID, "jei_fragments_example"));

            mockRecipes.add(new RecipeHolder<>(fakeKey, recipe));
        }

        registration.addRecipes(RecipeTypes.CRAFTING, mockRecipes);

        // This stack has no ORE_TARGET, so the info page is tied to the plain fragment item and
        // shows under its default name.
        ItemStack genericFragment = new ItemStack(ModRegistry.ORE_FRAGMENT.get());

        registration.addItemStackInfo(genericFragment,
                Component.translatable("jei.orefragments.info"));
    }
}
