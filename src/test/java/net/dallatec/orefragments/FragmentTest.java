/*
 * Checks fragment rules against the example host, which is started afresh before every test so
 * config values return to their defaults. The helpers build a 19-item fragment stack with an
 * optional target and report whether any loaded recipe crafts a non-empty result from a grid.
 */
package net.dallatec.orefragments;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleGame;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;

class FragmentTest {
    @BeforeEach
    void start() throws Exception {
        ExampleGame.start();
    }

    private static ItemStack fragment(String target) {
        ItemStack stack = ExampleGame.stack("orefragments:ore_fragment@19");
        if (target != null) stack.set(ModRegistry.ORE_TARGET.get(), Identifier.parse(target));
        return stack;
    }

    private static boolean crafts(ItemStack... grid) {
        return !ExampleGame.craft(List.of(grid)).isEmpty();
    }

    @Test
    void autoGenerationTakesTheCommonTags() {
        // Empties the mod's supported-ores tag, so the check has to find raw gold and emerald
        // elsewhere, such as in the c:raw_materials and c:gems tags the host fills.
        BuiltInRegistries.ITEM.tags.put(ModRegistry.SUPPORTED_ORES, Set.of());
        OreFragmentsConfig.AUTO_GENERATE_FRAGMENTS.set(true);
        assertTrue(ModRegistry.isValidOreTarget(ExampleGame.stack("raw_gold").getItem()) && ModRegistry.isValidOreTarget(ExampleGame.stack("emerald").getItem()));
    }

    @Test
    void fragmentsWithoutAKnownTargetKeepTheItemsNameAndNoTint() {
        assertEquals("Ore Fragment", fragment("minecraft:unknown").getHoverName().getString());
        assertEquals(" #FFFFFF", ExampleGame.tint(fragment(null)));
    }

    @Test
    void aGridOneShortOrOverWithTwoOresOrAnotherItemCraftsNothing() {
        ItemStack iron = fragment("raw_iron");
        OreFragmentsConfig.CRAFTING_AMOUNT.set(4);
        assertTrue(crafts(iron, iron, iron, iron));
        // At amount 4, three fragments are one short and five are one over.
        assertFalse(crafts(iron, iron, iron) || crafts(iron, iron, iron, iron, iron));
        assertFalse(crafts(iron, iron, iron, fragment("raw_gold")) || crafts(iron, iron, iron, ExampleGame.stack("raw_iron")));
    }

    @Test
    void inventoryAssemblyWaitsForTheServerSide() {
        // The client-side tick returns before touching the inventory, so the 19 fragments stay as
        // one stack.
        assertEquals(19, ExampleGame.tick(List.of(fragment("raw_iron")), true).get(0).getCount());
    }
}
