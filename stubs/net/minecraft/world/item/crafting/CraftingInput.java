// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

/**
 * Holds only the items, with no grid width or height.
 */
public record CraftingInput(List<ItemStack> items) {}
