// Stand-in for the game that loads the mod: the host's part, no more.
package example;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

import com.google.gson.Gson;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.nio.file.*;
import java.util.*;
import net.dallatec.orefragments.*;
import net.dallatec.orefragments.client.ClientModEvents;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.*;

@SuppressWarnings("unchecked")
public final class ExampleGame {
    public static final Map<Identifier, MapCodec<? extends ItemTintSource>> TINT_SOURCES = new HashMap<>();
    public static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();
    public static ModContainer container;
    private static final String VANILLA = "raw_iron=Raw Iron,raw_gold=Raw Gold,raw_copper=Raw Copper,coal=Coal,diamond=Diamond,emerald=Emerald,"
            + "lapis_lazuli=Lapis Lazuli,redstone=Redstone Dust,quartz=Nether Quartz,cobblestone=Cobblestone,iron_block=Block of Iron,"
            + "amethyst_shard=Amethyst Shard,ancient_debris=Ancient Debris,diamond_pickaxe=Diamond Pickaxe";
    private static final HolderLookup.Provider LOOKUP = new HolderLookup.Provider() {
        public <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) { return Registry.of(registryKey); }
    };
    private static Path data;

    public static void start() throws Exception {
        // bus logs through log4j-api, which has no backend here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        for (String item : VANILLA.split(",")) {
            String[] idAndName = item.split("=");
            BuiltInRegistries.ITEM.register(Identifier.parse(idAndName[0]), new Item(new Item.Properties()));
            Component.LANGUAGE.put("item.minecraft." + idAndName[0], idAndName[1]);
        }
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer();
        new OreFragmentsMod(modBus, container);
        subscribe(modBus, ClientModEvents.class);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterColorHandlersEvent.ItemTintSources(TINT_SOURCES));
        container.configs.get(ModConfig.Type.COMMON).values().keySet().forEach(name -> configure(name, null));

        // The mod's data, read as the game reads it.
        data = Path.of(ExampleGame.class.getResource("/data").toURI());
        data("tags/item").forEach((id, json) -> tag(id, (List<String>) json.get("values")));
        tag(Identifier.parse("c:raw_materials"), List.of("raw_iron", "raw_gold", "raw_copper"));
        tag(Identifier.parse("c:gems"), List.of("diamond", "emerald", "lapis_lazuli", "quartz", "amethyst_shard"));
        Map<Identifier, Map<String, Object>> modifiers = data("loot_modifiers");
        LOOT_MODIFIERS.clear();
        for (Object id : (List<?>) modifiers.get(Identifier.parse("neoforge:global_loot_modifiers")).get("entries")) {
            Map<String, Object> json = modifiers.get(Identifier.parse((String) id));
            LOOT_MODIFIERS.add(Registry.<MapCodec<IGlobalLootModifier>>of(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(Identifier.parse((String) json.get("type"))).decode(json));
        }
        data("enchantment").keySet().forEach(id -> Registry.of(Registries.ENCHANTMENT).register(id, new Enchantment()));
    }

    private static void subscribe(IEventBus bus, Class<?> subscriber) {
        if (!subscriber.isAnnotationPresent(EventBusSubscriber.class)) throw new IllegalArgumentException(subscriber + " is no @EventBusSubscriber");
        bus.register(subscriber);
    }

    // Sets a config value as the config file would; null restores its default.
    public static void configure(String name, String text) {
        var value = (ModConfigSpec.ConfigValue<Object>) Objects.requireNonNull(container.configs.get(ModConfig.Type.COMMON).values().get(name), name);
        Object defaultValue = value.getDefault();
        value.set(text == null ? defaultValue : defaultValue instanceof Integer ? Integer.valueOf(text) : defaultValue instanceof Boolean ? Boolean.valueOf(text) : List.of(text.split(",")));
    }

    private static Map<String, Object> json(Path file) throws Exception {
        return new Gson().fromJson(Files.readString(file), Map.class);
    }

    // Each data/<namespace>/<folder>/<path>.json, by its id namespace:path.
    private static Map<Identifier, Map<String, Object>> data(String folder) throws Exception {
        Map<Identifier, Map<String, Object>> files = new HashMap<>();
        PathMatcher matcher = data.getFileSystem().getPathMatcher("glob:*/" + folder + "/*.json");
        try (var paths = Files.walk(data)) {
            for (Path file : paths.map(data::relativize).filter(matcher::matches).toList()) {
                String name = file.getFileName().toString();
                files.put(Identifier.fromNamespaceAndPath(file.getName(0).toString(), name.substring(0, name.length() - 5)), json(data.resolve(file)));
            }
        }
        return files;
    }

    private static void tag(Identifier id, List<String> items) {
        BuiltInRegistries.ITEM.tags.put(ItemTags.create(id), new HashSet<>(items.stream().map(item -> BuiltInRegistries.ITEM.getValue(Identifier.parse(item))).toList()));
    }

    public static ItemStack stack(String idAndCount) {
        String[] parts = idAndCount.split("@");
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(parts[0])), parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
    }

    // A diamond pickaxe with the enchantment <id>@<level>.
    public static ItemStack tool(String idAndLevel) {
        String[] parts = idAndLevel.split("@");
        Holder<Enchantment> enchantment = Registry.<Enchantment>of(Registries.ENCHANTMENT).get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(parts[0]))).orElseThrow();
        ItemStack tool = stack("diamond_pickaxe");
        tool.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(enchantment, Integer.parseInt(parts[1]))));
        return tool;
    }

    // Loot of a block broken with the tool (if any), a chest opened by a player, or a killed mob, through the loot modifiers.
    public static List<ItemStack> loot(String source, ItemStack tool, List<ItemStack> items) {
        Map<ContextKey<?>, Object> params = new HashMap<>();
        switch (source) {
            case "block" -> params.put(BLOCK_STATE, new BlockState());
            case "chest" -> params.put(THIS_ENTITY, new LivingEntity());
            case "mob" -> params.putAll(Map.of(THIS_ENTITY, new LivingEntity(), DAMAGE_SOURCE, new DamageSource()));
            default -> throw new IllegalArgumentException(source);
        }
        if (tool != null) params.put(TOOL, tool);
        LootContext context = new LootContext(params, LOOKUP, new RandomSource());
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>(items);
        for (IGlobalLootModifier modifier : LOOT_MODIFIERS) loot = modifier.apply(loot, context);
        return loot;
    }

    public static String describe(ItemStack stack) {
        Identifier target = stack.get(ModRegistry.ORE_TARGET.get());
        return stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + (target == null ? "" : " -> " + target);
    }

    // [setting=value ...] [tool=<enchantment id>@<level>] (block|chest|mob) <item id>[@<count>] ...
    public static void main(String[] args) throws Exception {
        start();
        for (var key : List.of(Registries.ITEM, Registries.DATA_COMPONENT_TYPE, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB)) {
            Registry<Object> registry = Registry.of(key);
            registry.forEach(entry -> {
                if (registry.getKey(entry).namespace().equals(ModRegistry.MODID)) System.out.println("Registered " + registry.getKey(entry));
            });
        }
        System.out.println("Config: " + container.configs.keySet());
        int i = 0;
        ItemStack tool = null;
        for (; i < args.length && args[i].contains("="); i++) {
            String[] setting = args[i].split("=", 2);
            if (setting[0].equals("tool")) tool = tool(setting[1]);
            else configure(setting[0], setting[1]);
        }
        if (i == args.length) return;
        List<ItemStack> loot = loot(args[i], tool, Arrays.stream(args, i + 1, args.length).map(ExampleGame::stack).toList());
        System.out.println("Loot:");
        loot.forEach(stack -> System.out.println("  " + describe(stack)));
    }
}
