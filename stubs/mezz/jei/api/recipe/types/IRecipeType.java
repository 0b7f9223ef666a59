// Stand-in for JEI.
package mezz.jei.api.recipe.types;

public interface IRecipeType<T> {}
