// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ItemTags {
    /**
     * Unlike Minecraft's, the key keeps no registry.
     */
    public static TagKey<Item> create(Identifier id) { return new TagKey<>(id); }
}
