// Stand-in for JEI.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import net.minecraft.resources.*;

/**
 * Lacks JEI's other default hooks.
 */
public interface IModPlugin {
    Identifier getPluginUid();
    default void registerRecipes(IRecipeRegistration registration) {}
}
