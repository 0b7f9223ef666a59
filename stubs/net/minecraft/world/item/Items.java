// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item AIR = BuiltInRegistries.ITEM.register(Identifier.parse("air"), new Item(new Item.Properties()));
}
