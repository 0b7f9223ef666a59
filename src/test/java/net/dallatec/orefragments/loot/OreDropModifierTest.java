package net.dallatec.orefragments.loot;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleGame;
import java.util.*;
import net.dallatec.orefragments.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class OreDropModifierTest {
    @BeforeEach
    void start() throws Exception {
        ExampleGame.start();
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
    }

    private static List<ItemStack> loot(ItemStack tool, String source, String... items) {
        return ExampleGame.loot(source, tool, Arrays.stream(items).map(ExampleGame::stack).toList());
    }

    @Test
    void oresFromABlockBecomeFragmentsAndOtherDropsStay() {
        List<ItemStack> loot = loot(null, "block", "raw_iron@2", "cobblestone");
        assertEquals(2, loot.size());
        assertSame(ModRegistry.ORE_FRAGMENT.get(), loot.get(0).getItem());
        assertEquals(Identifier.parse("raw_iron"), loot.get(0).get(ModRegistry.ORE_TARGET.get()));
        assertTrue(loot.get(0).getCount() >= 4 && loot.get(0).getCount() <= 8);
        assertSame(item("cobblestone"), loot.get(1).getItem());
    }

    @Test
    void targetsFollowBlacklistTagWhitelistAutoGenerationNameFilterAndCommonTags() {
        assertTrue(ModRegistry.isValidOreTarget(item("raw_iron")));
        assertFalse(ModRegistry.isValidOreTarget(item("ancient_debris")));
        assertFalse(ModRegistry.isValidOreTarget(item("cobblestone")));
        OreFragmentsConfig.BLACKLIST.set(List.of("minecraft:raw_iron"));
        OreFragmentsConfig.WHITELIST.set(List.of("minecraft:cobblestone"));
        assertFalse(ModRegistry.isValidOreTarget(item("raw_iron")));
        assertTrue(ModRegistry.isValidOreTarget(item("cobblestone")));
        OreFragmentsConfig.AUTO_GENERATE_FRAGMENTS.set(true);
        BuiltInRegistries.ITEM.tags.put(ModRegistry.SUPPORTED_ORES, Set.of());
        assertTrue(ModRegistry.isValidOreTarget(item("raw_gold")));
        assertTrue(ModRegistry.isValidOreTarget(item("emerald")));
        assertFalse(ModRegistry.isValidOreTarget(item("amethyst_shard")));
        assertFalse(ModRegistry.isValidOreTarget(item("ancient_debris")));
    }

    @Test
    void aSourceSwitchedOffKeepsItsLoot() {
        assertSame(ModRegistry.ORE_FRAGMENT.get(), loot(null, "chest", "diamond").get(0).getItem());
        OreFragmentsConfig.REPLACE_IN_CHESTS.set(false);
        assertSame(item("diamond"), loot(null, "chest", "diamond").get(0).getItem());
        assertSame(ModRegistry.ORE_FRAGMENT.get(), loot(null, "mob", "diamond").get(0).getItem());
        OreFragmentsConfig.REPLACE_IN_MOBS.set(false);
        assertSame(item("diamond"), loot(null, "mob", "diamond").get(0).getItem());
        OreFragmentsConfig.REPLACE_IN_BLOCKS.set(false);
        assertSame(item("diamond"), loot(null, "block", "diamond").get(0).getItem());
    }

    @Test
    void moreThan64FragmentsSplitIntoStacksOf64() {
        OreFragmentsConfig.MIN_FRAGMENTS.set(50);
        OreFragmentsConfig.MAX_FRAGMENTS.set(50);
        assertEquals(List.of(64, 64, 22), loot(null, "block", "raw_iron@3").stream().map(ItemStack::getCount).toList());
    }

    @Test
    void pureExtractionAtLevelThreeKeepsTheLoot() {
        assertSame(item("raw_iron"), loot(ExampleGame.tool("orefragments:pure_extraction@3"), "block", "raw_iron").get(0).getItem());
    }
}
