// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    /**
     * Unlike Minecraft's, the key keeps no registry.
     */
    public static TagKey<Block> create(Identifier id) { return new TagKey<>(id); }
}
