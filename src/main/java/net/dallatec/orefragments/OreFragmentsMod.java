/*
 * Entry point that registers the COMMON config and attaches each of ModRegistry's five deferred
 * registers to the mod event bus. A register not attached here would leave its holders unresolved.
 */
package net.dallatec.orefragments;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(ModRegistry.MODID)
public class OreFragmentsMod {
    public OreFragmentsMod(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, OreFragmentsConfig.SPEC);

        ModRegistry.ITEMS.register(modEventBus);
        ModRegistry.COMPONENTS.register(modEventBus);
        ModRegistry.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        ModRegistry.RECIPES.register(modEventBus);
        ModRegistry.TABS.register(modEventBus);
    }
}
