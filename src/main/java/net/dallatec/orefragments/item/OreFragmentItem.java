/*
 * Gives the ore fragment item a display name and tooltip based on the item identifier stored in
 * the stack's ORE_TARGET component. getName looks that identifier up in the item registry and
 * builds the name from the target item's own name. The tooltip shows how many fragments the
 * configured recipe needs and where they come from.
 */
package net.dallatec.orefragments.item;

import java.util.function.Consumer;

import net.dallatec.orefragments.ModRegistry;
import net.dallatec.orefragments.OreFragmentsConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class OreFragmentItem extends Item {

    public OreFragmentItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        // Stacks without the component, such as a plain fragment, give null here and fall through
        // to the default item name.
        Identifier targetId = stack.get(ModRegistry.ORE_TARGET.get());
        
        // An identifier that is no longer registered also falls back, so a stale tag never shows a
        // broken name.
        if (targetId != null && BuiltInRegistries.ITEM.containsKey(targetId)) {
            Item targetItem = BuiltInRegistries.ITEM.getValue(targetId);
            Component targetName = targetItem.getName(new ItemStack(targetItem));
            
            // The check runs on the rendered lowercase text, so it depends on the client language.
            // A target whose name already contains one of the listed words is shown as is, without
            // a second label.
            String rawName = targetName.getString().toLowerCase();
            if (rawName.contains("fragment") || rawName.contains("shard") || 
                rawName.contains("odłamek") || rawName.contains("piece")) {
                return targetName;
            }
            
            // For a target named "Raw Iron", this gives the translated fragment label, a space,
            // then "Raw Iron".
            return Component.translatable("item.orefragments.ore_fragment").append(" ").append(targetName);
        }
        return super.getName(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        // The config value is read on every call, so a changed amount shows in the next tooltip.
        int amount = OreFragmentsConfig.CRAFTING_AMOUNT.get();
        tooltipAdder.accept(Component.translatable("tooltip.orefragments.needs_crafting", amount).withStyle(ChatFormatting.GRAY));
        tooltipAdder.accept(Component.translatable("tooltip.orefragments.source").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
