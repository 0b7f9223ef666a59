/*
 * Declares the mod's registrations and the rule for which items can have a fragment. Each
 * DeferredRegister here is attached to the mod event bus in the OreFragmentsMod constructor, and
 * the holders it returns resolve only after that registration runs. A fragment is the single
 * ore_fragment item with its ORE_TARGET component set to the registry id of the item it stands
 * for, so one item covers every ore. The creative tab calls isValidOreTarget for each registered
 * item to decide which fragments to list.
 */
package net.dallatec.orefragments;

import com.mojang.serialization.MapCodec;

import net.dallatec.orefragments.item.OreFragmentItem;
import net.dallatec.orefragments.loot.OreDropModifier;
import net.dallatec.orefragments.recipe.FragmentRecipe;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModRegistry {
    public static final String MODID = "orefragments";

    // Tags for filtering
    public static final TagKey<Block> BLACKLIST = BlockTags.create(Identifier.fromNamespaceAndPath(MODID, "blacklist"));
    public static final TagKey<Item> SUPPORTED_ORES = ItemTags.create(Identifier.fromNamespaceAndPath(MODID, "supported_ores"));

    // Items
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, MODID);

    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(Registries.RECIPE_SERIALIZER, MODID);
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MODID);

    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<OreDropModifier>> ORE_MODIFIER =
            LOOT_MODIFIER_SERIALIZERS.register("ore_modifier", () -> OreDropModifier.CODEC);

    public static final DeferredHolder<RecipeSerializer<?>, CustomRecipe.Serializer<FragmentRecipe>> FRAGMENT_RECIPE =
            RECIPES.register("fragment_reassembly", () -> new CustomRecipe.Serializer<>(FragmentRecipe::new));

    /**
     * Stored with Identifier.CODEC so the target survives saving, and synced with the stream codec
     * so clients receive it for tinting in FragmentTintSource.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Identifier>> ORE_TARGET =
            COMPONENTS.registerComponentType("ore_target", builder -> builder
                    .persistent(Identifier.CODEC)
                    .networkSynchronized(Identifier.STREAM_CODEC)
            );

    public static final DeferredItem<Item> ORE_FRAGMENT = ITEMS.registerItem("ore_fragment", OreFragmentItem::new);

    // Creative Tab
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ORE_FRAGMENTS_TAB = TABS.register("ore_fragments_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.orefragments.tab"))
            .icon(() -> {
                ItemStack stack = new ItemStack(ORE_FRAGMENT.get());
                // The icon stack gets a fixed target, minecraft:diamond, so it has a tint that
                // does not depend on the filter.
                stack.set(ORE_TARGET.get(), Identifier.parse("minecraft:diamond"));
                return stack;
            })
            .displayItems((parameters, output) -> {
                // Walks the whole item registry and adds one fragment for each item that passes,
                // with its component set to that item's id. The list follows the config values
                // read at the time the tab contents are built.
                for (Item item : BuiltInRegistries.ITEM) {
                    if (isValidOreTarget(item)) {
                        ItemStack fragmentStack = new ItemStack(ORE_FRAGMENT.get());
                        fragmentStack.set(ORE_TARGET.get(), BuiltInRegistries.ITEM.getKey(item));
                        output.accept(fragmentStack);
                    }
                }
            })
            .build());

    /**
     * Checks run in a fixed order: config blacklist, then the tag or config whitelist, then the
     * auto-generate switch, then the name filter, then the common tags. Ids are compared as full
     * namespace:path strings, so with the default blacklist, minecraft:ancient_debris is rejected
     * before any tag is looked at.
     */
    public static boolean isValidOreTarget(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        // The lowercased path feeds only the substring filter. fullId is what gets matched against
        // the config lists.
        var path = id.getPath().toLowerCase();
        String fullId = id.toString();

        // 1. Config Blacklist takes highest priority
        if (OreFragmentsConfig.BLACKLIST.get().contains(fullId)) {
            return false;
        }

        // The stack exists only so tag membership can be tested with ItemStack.is.
        ItemStack stack = new ItemStack(item);

        // 2. Mod supported tag counts as whitelisted
        // 3. Config Whitelist
        if (stack.is(SUPPORTED_ORES) || OreFragmentsConfig.WHITELIST.get().contains(fullId)) {
            return true;
        }

        // 4. Auto Generation is OFF
        if (!OreFragmentsConfig.AUTO_GENERATE_FRAGMENTS.get()) {
            // If it's not whitelisted by tag or config, we don't support it
            return false;
        }

        // Global safety blacklist for raw materials in other mods
        if (path.contains("block") || path.contains("meat") || path.contains("beef") || path.contains("pork") || path.contains("chicken") || path.contains("fish") || path.contains("mutton") || path.contains("flesh") || path.contains("heart") || path.contains("body") || path.contains("amethyst") || path.contains("dust") || path.contains("stone") || path.contains("powder") || path.contains("nugget")) {
            // Reached when the path contains any listed substring, even if the item is in
            // c:raw_materials or c:gems. For example, redstone fails here because its path
            // contains "stone", so it only gets fragments through the tag or the whitelist.
            return false;
        }

        // 5. Auto Generation is ON: Use general material tags
        return stack.is(ItemTags.create(Identifier.parse("c:raw_materials"))) || stack.is(ItemTags.create(Identifier.parse("c:gems")));
    }
}
