// Stand-in for the game that loads the mod: the host's part, no more.
package example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.mojang.serialization.MapCodec;
import net.dallatec.orefragments.OreFragmentsMod;
import net.dallatec.orefragments.client.ClientModEvents;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleGame {
    public static final Map<Identifier, MapCodec<? extends ItemTintSource>> TINT_SOURCES = new HashMap<>();
    public static ModContainer container;

    public static void start() {
        // bus logs through log4j-api, which has no backend here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer();
        new OreFragmentsMod(modBus, container);
        subscribe(modBus, ClientModEvents.class);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterColorHandlersEvent.ItemTintSources(TINT_SOURCES));
    }

    private static void subscribe(IEventBus bus, Class<?> subscriber) {
        if (!subscriber.isAnnotationPresent(EventBusSubscriber.class)) {
            throw new IllegalArgumentException(subscriber + " is not an @EventBusSubscriber");
        }
        bus.register(subscriber);
    }

    public static void main(String[] args) {
        start();
        for (ResourceKey<?> key : List.of(Registries.ITEM, Registries.DATA_COMPONENT_TYPE, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB)) {
            Registry<Object> registry = Registry.of(key);
            for (Object entry : registry) {
                if (registry.getKey(entry).namespace().equals("orefragments")) System.out.println("Registered " + registry.getKey(entry));
            }
        }
        System.out.println("Config: " + container.configs.keySet());
    }
}
