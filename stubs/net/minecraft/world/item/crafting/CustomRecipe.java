// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class CustomRecipe implements CraftingRecipe {
    public CustomRecipe(CraftingBookCategory category) {}
    public abstract boolean matches(CraftingInput input, Level level);
    public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);
    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();
    public record Serializer<T extends CraftingRecipe>(Factory<T> factory) implements RecipeSerializer<T> {
        /**
         * A missing category fails here; the game's codec falls back to MISC.
         */
        public MapCodec<T> codec() { return map -> factory.create(CraftingBookCategory.valueOf(((String) map.get("category")).toUpperCase())); }
        public interface Factory<T> { T create(CraftingBookCategory category); }
    }
}
