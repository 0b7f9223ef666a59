/*
 * Defines the mod's common config in three sections: fragment quantities, which items get
 * fragments, and which loot sources are replaced. Every value is created in the static block on
 * one shared builder. SPEC is built only after the last value is defined, so a value defined after
 * that line would not be part of the spec. ModRegistry.isValidOreTarget reads the filter values,
 * and OreFragmentsMod registers SPEC as a COMMON config.
 */
package net.dallatec.orefragments;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class OreFragmentsConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.ConfigValue<Integer> MIN_FRAGMENTS;
    public static final ModConfigSpec.ConfigValue<Integer> MAX_FRAGMENTS;
    public static final ModConfigSpec.ConfigValue<Integer> CRAFTING_AMOUNT;
    public static final ModConfigSpec.ConfigValue<Boolean> AUTO_CRAFT_IN_INVENTORY;
    
    public static final ModConfigSpec.ConfigValue<Boolean> AUTO_GENERATE_FRAGMENTS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;
    
    public static final ModConfigSpec.ConfigValue<Boolean> REPLACE_IN_BLOCKS;
    public static final ModConfigSpec.ConfigValue<Boolean> REPLACE_IN_CHESTS;
    public static final ModConfigSpec.ConfigValue<Boolean> REPLACE_IN_MOBS;

    static {
        // Each push opens a named section and the matching pop closes it, so the three sections
        // sit side by side rather than nested.
        BUILDER.push("1. Quantity Settings");
        
        // Both quantity bounds accept 1 to 64, with defaults of 2 and 4.
        MIN_FRAGMENTS = BUILDER
                .comment("Minimum amount of fragments dropped from a single ore.")
                .defineInRange("minFragments", 2, 1, 64);
                
        MAX_FRAGMENTS = BUILDER
                .comment("Maximum amount of fragments dropped from a single ore.")
                .defineInRange("maxFragments", 4, 1, 64);
                
        // Allowed range is 1 to 9, default 9.
        CRAFTING_AMOUNT = BUILDER
                .comment("How many fragments are needed to assemble a full ore.")
                .defineInRange("craftingAmount", 9, 1, 9);
                
        AUTO_CRAFT_IN_INVENTORY = BUILDER
                .comment(
                    "If TRUE, fragments will automatically assemble into full ores inside the player's inventory",
                    "once the required 'craftingAmount' is reached. No crafting table required!"
                )
                .define("autoCraftInInventory", true);
                
        BUILDER.pop();

        BUILDER.push("2. Ore Filtering");
        // Defaults to false, so out of the box only the supported_ores tag and the whitelist admit
        // items.
        AUTO_GENERATE_FRAGMENTS = BUILDER
                .comment(
                    "If TRUE, the mod will automatically detect ANY ore from ANY mod and drop fragments for it.",
                    "If FALSE, the mod will ONLY drop fragments for ores listed in the 'whitelist' below",
                    "or inside the mod's built-in 'supported_ores.json' tag."
                )
                .define("autoGenerateFragments", false);

        // Entries are compared with the full registry id string, so they need the namespace:
        // "minecraft:raw_iron" matches, but "raw_iron" alone does not. The validator accepts only
        // String elements, and an empty list is allowed.
        WHITELIST = BUILDER
                .comment(
                    "WHITELIST: Add item IDs here that should ALWAYS drop fragments.",
                    "Format example: \"minecraft:raw_iron\", \"mekanism:raw_osmium\""
                )
                .defineListAllowEmpty("whitelist", List.of(), obj -> obj instanceof String);

        // Checked before every other rule in isValidOreTarget, so an id listed here is rejected
        // even if it is whitelisted or in the supported_ores tag.
        BLACKLIST = BUILDER
                .comment(
                    "BLACKLIST: Add item IDs here that should NEVER drop fragments (even if autoGenerate is true).",
                    "Format example: \"minecraft:ancient_debris\""
                )
                .defineListAllowEmpty("blacklist", List.of("minecraft:ancient_debris"), obj -> obj instanceof String);
        BUILDER.pop();

        BUILDER.push("3. Sources");
        REPLACE_IN_BLOCKS = BUILDER
                .comment("Should mining ore blocks drop fragments?")
                .define("replaceInBlocks", true);
                
        REPLACE_IN_CHESTS = BUILDER
                .comment("Should loot chests in the world generate fragments instead of raw ores?")
                .define("replaceInChests", true);
                
        REPLACE_IN_MOBS = BUILDER
                .comment("Should mobs that drop raw ores drop fragments instead?")
                .define("replaceInMobs", true);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
