/*
 * On each server-side player tick with auto-crafting enabled, every inventory slot holding at
 * least the crafting amount of fragments with a valid target is turned into whole target items. It
 * uses the same target lookup and amount as the crafting recipe.
 */
package net.dallatec.orefragments.recipe;

import net.dallatec.orefragments.ModRegistry;
import net.dallatec.orefragments.OreFragmentsConfig;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = ModRegistry.MODID)
public class InventoryAssembly {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only the server changes inventories.
        if (event.getEntity().level().isClientSide() || !OreFragmentsConfig.AUTO_CRAFT_IN_INVENTORY.get()) return;

        int amount = OreFragmentsConfig.CRAFTING_AMOUNT.get();
        Inventory inventory = event.getEntity().getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            Identifier target = FragmentRecipe.getTarget(stack);
            if (target == null || stack.getCount() < amount) continue;

            // Leftovers stay in the slot: with amount 9 and 22 fragments, 2 ores are made and 4
            // fragments remain.
            int ores = stack.getCount() / amount;
            stack.shrink(ores * amount);
            // The new items may land in a slot the loop has not reached yet, but they are not
            // fragments, so the lookup skips them.
            inventory.placeItemBackInInventory(new ItemStack(BuiltInRegistries.ITEM.getValue(target), ores));
        }
    }
}
