/*
 * A global loot modifier that turns drops of valid ore target items into ore fragment stacks
 * tagged with the original item's identifier. It sorts the loot context into block, mob or chest
 * loot and returns the loot unchanged for any kind that the config disables. A tool with the
 * pure_extraction enchantment can also leave the loot unchanged. Otherwise each ore item in a drop
 * rolls a configured number of fragments, and the total is split into stacks. Other drops pass
 * through in their original order.
 */
package net.dallatec.orefragments.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import net.dallatec.orefragments.ModRegistry;
import net.dallatec.orefragments.OreFragmentsConfig;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class OreDropModifier extends LootModifier {

    /**
     * The codec carries only the loot conditions read by codecStart, since the modifier has no
     * fields of its own.
     */
    public static final MapCodec<OreDropModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst).apply(inst, OreDropModifier::new));

    public OreDropModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A block state marks block loot, a damage source marks mob-death loot, and anything else
        // counts as chest loot, also a chest opened by a player.
        boolean isBlock = context.hasParameter(LootContextParams.BLOCK_STATE);
        // The !isBlock term makes block loot win when a context has both a block state and a
        // damage source.
        boolean isEntity = context.hasParameter(LootContextParams.DAMAGE_SOURCE) && !isBlock;
        boolean isChest = !isBlock && !isEntity;

        if (isBlock && !OreFragmentsConfig.REPLACE_IN_BLOCKS.get()) return generatedLoot;
        if (isEntity && !OreFragmentsConfig.REPLACE_IN_MOBS.get()) return generatedLoot;
        if (isChest && !OreFragmentsConfig.REPLACE_IN_CHESTS.get()) return generatedLoot;

        ObjectArrayList<ItemStack> newLoot = new ObjectArrayList<>();

        // --- LOGIKA ZACIĄGANIA ENCHANTU ---
        int pureExtractionLevel = 0;
        // Mob and chest loot usually has no tool, so the enchantment level stays 0 there.
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        if (tool != null && !tool.isEmpty()) {
            // Wyciągamy wszystkie enchanty z narzędzia
            ItemEnchantments enchantments = tool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

            // Szukamy enchantu po ID
            HolderGetter<Enchantment> registry = context.getResolver().lookupOrThrow(Registries.ENCHANTMENT);
            Identifier enchId = Identifier.fromNamespaceAndPath(ModRegistry.MODID, "pure_extraction");
            Optional<Holder.Reference<Enchantment>> enchantHolder = registry.get(ResourceKey.create(Registries.ENCHANTMENT, enchId));

            // If the enchantment is missing from the registry, the level stays 0 and fragments are
            // always given.
            if (enchantHolder.isPresent()) {
                pureExtractionLevel = enchantments.getLevel(enchantHolder.get());
            }
        }

        // Jeśli mamy Pure Extraction
        if (pureExtractionLevel > 0) {
            // Level 1 keeps the ore with about a 33% chance and level 2 with about 67%. Level 3 or
            // higher always keeps it, with no random roll.
            float chance = pureExtractionLevel * 0.333f;
            if (pureExtractionLevel >= 3 || context.getRandom().nextFloat() <= chance) {
                return generatedLoot; // Zwracamy rudę nienaruszoną
            }
        }

        for (ItemStack drop : generatedLoot) {
            // Empty stacks are left out of the new list entirely.
            if (drop.isEmpty()) continue;

            Item item = drop.getItem();
            if (ModRegistry.isValidOreTarget(item)) {
                Identifier dropId = BuiltInRegistries.ITEM.getKey(item);

                int fragmentsToGive = 0;

                int min = OreFragmentsConfig.MIN_FRAGMENTS.get();
                int max = OreFragmentsConfig.MAX_FRAGMENTS.get();
                // If the config gives a max below min, max is raised to min, so min 3 and max 2
                // always gives 3.
                if (max < min) max = min;

                // A separate roll is made for each item in the stack, so 3 raw iron with min 1 and
                // max 2 gives between 3 and 6 fragments.
                for (int i = 0; i < drop.getCount(); i++) {
                    fragmentsToGive += context.getRandom().nextIntBetweenInclusive(min, max);
                }

                // A total of 0, which can happen when min is 0, adds no fragment stack, so the ore
                // drop simply disappears. Larger totals are split into full stacks, so 150 becomes
                // stacks of 64, 64 and 22.
                while (fragmentsToGive > 0) {
                    int count = Math.min(fragmentsToGive, Item.DEFAULT_MAX_STACK_SIZE);
                    ItemStack fragmentStack = new ItemStack(ModRegistry.ORE_FRAGMENT.get(), count);
                    fragmentStack.set(ModRegistry.ORE_TARGET.get(), dropId);
                    newLoot.add(fragmentStack);
                    fragmentsToGive -= count;
                }
            } else {
                newLoot.add(drop);
            }
        }

        // A new list is returned and generatedLoot itself is never changed.
        return newLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
