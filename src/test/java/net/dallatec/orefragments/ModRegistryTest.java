package net.dallatec.orefragments;

import static org.junit.jupiter.api.Assertions.assertSame;

import example.ExampleGame;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.Test;

class ModRegistryTest {
    @Test
    void registersEveryEntryAndTheCommonConfig() throws Exception {
        ExampleGame.start();
        assertRegistered(Registries.ITEM, ModRegistry.ORE_FRAGMENT, "ore_fragment");
        assertRegistered(Registries.DATA_COMPONENT_TYPE, ModRegistry.ORE_TARGET, "ore_target");
        assertRegistered(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, ModRegistry.ORE_MODIFIER, "ore_modifier");
        assertRegistered(Registries.RECIPE_SERIALIZER, ModRegistry.FRAGMENT_RECIPE, "fragment_reassembly");
        assertRegistered(Registries.CREATIVE_MODE_TAB, ModRegistry.ORE_FRAGMENTS_TAB, "ore_fragments_tab");
        assertSame(OreFragmentsConfig.SPEC, ExampleGame.container.configs.get(ModConfig.Type.COMMON));
    }

    private static void assertRegistered(ResourceKey<?> registry, DeferredHolder<?, ?> holder, String name) {
        assertSame(holder.get(), Registry.of(registry).getValue(Identifier.fromNamespaceAndPath(ModRegistry.MODID, name)));
    }
}
