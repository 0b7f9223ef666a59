// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;

public class Item {
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    /**
     * Ignores the properties; the game's Item takes its max stack size from them.
     */
    public Item(Properties properties) {}
    public Component getName(ItemStack stack) {
        Identifier id = BuiltInRegistries.ITEM.getKey(this);
        return Component.translatable("item." + id.namespace() + "." + id.getPath());
    }
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {}
    public static class Properties {}
    public interface TooltipContext {}
}
