// Stand-in for JEI.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.types.*;
import net.minecraft.world.item.crafting.*;

public final class RecipeTypes {
    /**
     * Has no uid, unlike JEI's.
     */
    public static final IRecipeType<RecipeHolder<CraftingRecipe>> CRAFTING = new IRecipeType<>() {};
}
