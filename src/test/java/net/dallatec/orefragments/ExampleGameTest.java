/*
 * Runs the example host's main once per table row and checks that what it prints contains the
 * expected text. The left column, split on spaces, becomes main's arguments: name=value settings
 * first (tool picks an enchanted pickaxe), then a loot source of block, chest or mob, then the
 * dropped items as id@count. The output covers registration, config, loot, a test craft, the
 * inventory after one tick, the creative tab and the JEI lines.
 */
package net.dallatec.orefragments;

import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleGame;
import java.io.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ExampleGameTest {
    /**
     * Rows are args | expected, and a backslash followed by n in the expected text stands for a
     * line break, so one row can pin down consecutive output lines. For example, five raw iron at
     * four fragments each give 20 fragments, and one tick at nine per ore leaves 2 fragments and 2
     * raw iron, as two rows expect.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            block | Registered orefragments:ore_fragment\\nRegistered orefragments:ore_target\\nRegistered orefragments:ore_modifier\\nRegistered orefragments:fragment_reassembly\\nRegistered orefragments:ore_fragments_tab\\nConfig: [COMMON]
            minFragments=3 maxFragments=3 block minecraft:raw_iron@2 minecraft:cobblestone | Loot:\\n  6 orefragments:ore_fragment -> minecraft:raw_iron "Ore Fragment Raw Iron" [9 make one ore, Broken off an ore] #D8AF93\\n  1 minecraft:cobblestone "Cobblestone" []
            craftingAmount=4 block minecraft:raw_iron | Crafting 4 of them: 1 minecraft:raw_iron "Raw Iron" []
            minFragments=4 maxFragments=4 block minecraft:raw_iron@5 | tick:\\n  2 orefragments
            minFragments=4 maxFragments=4 block minecraft:raw_iron@5 | #D8AF93\\n  2 minecraft:raw_iron "Raw Iron"
            autoCraftInInventory=false minFragments=9 maxFragments=9 block minecraft:coal | tick:\\n  9 orefragments
            block | Creative tab "Ore Fragments", icon 1 orefragments:ore_fragment -> minecraft:diamond "Ore Fragment Diamond"
            block | #33EBCB:\\n  1 orefragments:ore_fragment -> minecraft:raw_iron
            block | -> minecraft:quartz "Ore Fragment Quartz" [9 make one ore, Broken off an ore] #E5E4E2\\nJEI
            craftingAmount=4 block | JEI: 4 x Ore Fragment Raw Iron -> Raw Iron\\nJEI: Ore Fragment: Ores drop
            minFragments=2 maxFragments=2 chest minecraft:diamond | Loot:\\n  2 orefragments
            replaceInChests=false chest minecraft:diamond | Loot:\\n  1 minecraft:diamond
            replaceInChests=false minFragments=2 maxFragments=2 mob minecraft:diamond | Loot:\\n  2 orefragments
            replaceInMobs=false mob minecraft:diamond | Loot:\\n  1 minecraft:diamond
            replaceInBlocks=false block minecraft:diamond | Loot:\\n  1 minecraft:diamond
            minFragments=50 maxFragments=50 block minecraft:raw_iron@3 | #D8AF93\\n  22 orefragments
            tool=orefragments:pure_extraction@3 block minecraft:raw_iron | Loot:\\n  1 minecraft:raw_iron
            blacklist=minecraft:raw_iron block minecraft:raw_iron | Loot:\\n  1 minecraft:raw_iron
            minFragments=2 maxFragments=2 whitelist=minecraft:cobblestone block minecraft:cobblestone | Loot:\\n  2 orefragments:ore_fragment -> minecraft:cobblestone
            autoGenerateFragments=true block minecraft:amethyst_shard | Loot:\\n  1 minecraft:amethyst_shard
            autoGenerateFragments=true blacklist=none block minecraft:ancient_debris | Loot:\\n  1 minecraft:ancient_debris
            whitelist=minecraft:amethyst_shard block minecraft:amethyst_shard | -> minecraft:amethyst_shard "Amethyst Shard"
            """)
    void prints(String args, String expected) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Everything main prints is captured, the registration and config lines included.
        System.setOut(new PrintStream(printed));
        ExampleGame.main(args.split(" "));
        // Restored before asserting, so the failure message and later tests print to the real
        // console.
        System.setOut(out);
        // The whole captured text becomes the failure message, showing what was printed instead.
        assertTrue(printed.toString().contains(expected.replace("\\n", "\n")), printed::toString);
    }
}
