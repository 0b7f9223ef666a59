// Stand-in for the game that loads the mod: the host's part, no more.
package example;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

import com.google.gson.Gson;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeRegistration;
import net.dallatec.orefragments.*;
import net.dallatec.orefragments.client.ClientModEvents;
import net.dallatec.orefragments.jei.OreFragmentsJeiPlugin;
import net.dallatec.orefragments.recipe.InventoryAssembly;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.*;

@SuppressWarnings("unchecked")
public final class ExampleGame implements HolderLookup.Provider, IRecipeRegistration {
    private static final ExampleGame GAME = new ExampleGame();
    private static Map<Identifier, MapCodec<? extends ItemTintSource>> tintSources;
    private static ModContainer container;
    /**
     * Only these vanilla items are registered, where Minecraft registers all of them; other
     * vanilla ids resolve to air here.
     */
    private static final String VANILLA = "Raw_Iron Raw_Gold Raw_Copper Coal Diamond Emerald Lapis_Lazuli Redstone Quartz Cobblestone Iron_Block Amethyst_Shard Ancient_Debris Diamond_Pickaxe";
    private static IEventBus gameBus;
    private static Path root;
    private static List<IGlobalLootModifier> lootModifiers;
    private static List<CustomRecipe> recipes;

    public static void start() throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        for (String name : VANILLA.split(" ")) {
            BuiltInRegistries.ITEM.register(Identifier.parse(name.toLowerCase()), new Item(new Item.Properties()));
            Component.LANGUAGE.put("item.minecraft." + name.toLowerCase(), name.replace('_', ' '));
        }
        IEventBus modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        container = new ModContainer();
        new OreFragmentsMod(modBus, container);
        for (Class<?> subscriber : List.of(ClientModEvents.class, InventoryAssembly.class)) {
            if (!subscriber.isAnnotationPresent(EventBusSubscriber.class)) throw new IllegalArgumentException(subscriber.getName());
            (subscriber == ClientModEvents.class ? modBus : gameBus).register(subscriber);
        }
        // Posted once with no registry, while NeoForge fires a RegisterEvent for each registry.
        modBus.post(new RegisterEvent());
        tintSources = modBus.post(new RegisterColorHandlersEvent.ItemTintSources()).sources;
        container.configs.get(ModConfig.Type.COMMON).values().keySet().forEach(name -> configure(name, null));

        // The mod's resources, read as the game reads them.
        root = Path.of(ExampleGame.class.getResource("/data").toURI()).getParent();
        Component.LANGUAGE.putAll(json("assets/orefragments/lang/en_us.json"));
        data("tags/item").forEach((id, json) -> tag(id, (List<String>) json.get("values")));
        tag(Identifier.parse("c:raw_materials"), List.of("raw_iron", "raw_gold", "raw_copper"));
        tag(Identifier.parse("c:gems"), List.of("diamond", "emerald", "lapis_lazuli", "quartz", "amethyst_shard"));
        var modifiers = data("loot_modifiers");
        lootModifiers = ((List<String>) modifiers.get(Identifier.parse("neoforge:global_loot_modifiers")).get("entries")).stream()
                .map(id -> (IGlobalLootModifier) decode(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, modifiers.get(Identifier.parse(id)))).toList();
        recipes = data("recipe").values().stream().map(json -> (CustomRecipe) decode(Registries.RECIPE_SERIALIZER, json)).toList();
        data("enchantment").keySet().forEach(id -> Registry.of(Registries.ENCHANTMENT).register(id, new Enchantment()));
    }

    // As the config file sets it; null restores the default.
    public static void configure(String name, String text) {
        var value = (ModConfigSpec.ConfigValue<Object>) container.configs.get(ModConfig.Type.COMMON).values().get(name);
        Object initial = value.getDefault();
        // Text is parsed by the default's type (integer, boolean, or else a comma-split list),
        // where NeoForge reads these values from a TOML file.
        value.set(text == null ? initial : initial instanceof Integer ? Integer.valueOf(text) : initial instanceof Boolean ? Boolean.valueOf(text) : List.of(text.split(",")));
    }

    private static <T> T json(String resource) {
        return (T) new Gson().fromJson(new InputStreamReader(ExampleGame.class.getResourceAsStream("/" + resource)), Map.class);
    }

    // Each data/<namespace>/<folder>/<path>.json, by its id namespace:path.
    private static Map<Identifier, Map<String, Object>> data(String folder) throws IOException {
        Map<Identifier, Map<String, Object>> files = new HashMap<>();
        PathMatcher matcher = root.getFileSystem().getPathMatcher("glob:data/*/" + folder + "/*.json");
        try (var paths = Files.walk(root)) {
            paths.map(root::relativize).filter(matcher::matches).forEach(file -> files.put(Identifier.fromNamespaceAndPath(
                    file.getName(1).toString(), file.getFileName().toString().replace(".json", "")), json(file.toString())));
        }
        return files;
    }

    private static Object decode(ResourceKey<?> registry, Map<String, Object> json) {
        Object codec = Registry.of(registry).getValue(Identifier.parse((String) json.get("type")));
        return (codec instanceof RecipeSerializer<?> serializer ? serializer.codec() : (MapCodec<?>) codec).decode(json);
    }

    private static void tag(Identifier id, List<String> items) {
        BuiltInRegistries.ITEM.tags.put(ItemTags.create(id), new HashSet<>(items.stream().map(item -> stack(item).getItem()).toList()));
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

    private static List<ItemStack> loot(String source, ItemStack tool, List<ItemStack> items) {
        LootContext context = new LootContext(switch (source) {
            case "block" -> Map.of(BLOCK_STATE, new BlockState(), TOOL, tool);
            case "chest" -> Map.of(THIS_ENTITY, new Player(new Level(false)));
            case "mob" -> Map.of(THIS_ENTITY, new LivingEntity(), DAMAGE_SOURCE, new DamageSource());
            default -> throw new IllegalArgumentException(source);
        }, GAME, new RandomSource());
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>(items);
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }

    public static ItemStack craft(List<ItemStack> grid) {
        CraftingInput input = new CraftingInput(grid);
        // Only the mod's data-folder recipes are tried, on a new server-side level, and the first
        // match wins; the game's recipe manager also holds every vanilla recipe.
        return recipes.stream().filter(recipe -> recipe.matches(input, new Level(false))).findFirst().map(recipe -> recipe.assemble(input, GAME)).orElse(ItemStack.EMPTY);
    }

    public static List<ItemStack> tick(List<ItemStack> stacks, boolean clientSide) {
        Player player = new Player(new Level(clientSide));
        stacks.forEach(player.getInventory()::placeItemBackInInventory);
        // Only the Post event is posted; NeoForge also fires a Pre event before each player tick.
        gameBus.post(new PlayerTickEvent.Post(player));
        return IntStream.range(0, player.getInventory().getContainerSize()).mapToObj(player.getInventory()::getItem).toList();
    }

    // Through the item model definition's tint source.
    public static String tint(ItemStack stack) {
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String definition = "assets/" + id.namespace() + "/items/" + id.getPath() + ".json";
        if (ExampleGame.class.getResource("/" + definition) == null) return "";
        Map<String, Object> tint = ExampleGame.<Map<String, Map<String, List<Map<String, Object>>>>>json(definition).get("model").get("tints").get(0);
        ItemTintSource source = tintSources.get(Identifier.parse((String) tint.get("type"))).decode(tint);
        return String.format(" #%06X", source.calculate(stack, null, null) & 0xFFFFFF);
    }

    private static String name(ItemStack stack) {
        return stack.getHoverName().getString();
    }

    public static String describe(ItemStack stack) {
        Identifier target = stack.get(ModRegistry.ORE_TARGET.get());
        List<String> tooltip = new ArrayList<>();
        stack.getItem().appendHoverText(stack, null, null, line -> tooltip.add(line.getString()), null);
        return stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + (target == null ? "" : " -> " + target) + " \"" + name(stack) + "\" " + tooltip + tint(stack);
    }

    public <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return Registry.of(registryKey);
    }

    public <T> void addRecipes(IRecipeType<T> recipeType, List<T> holders) {
        for (T holder : holders) {
            ShapelessRecipe recipe = (ShapelessRecipe) ((RecipeHolder<?>) holder).value();
            System.out.println("JEI: " + recipe.ingredients().size() + " x " + name(recipe.ingredients().get(0).display()) + " -> " + name(recipe.result()));
        }
    }

    public void addItemStackInfo(ItemStack ingredient, Component... lines) {
        for (Component line : lines) System.out.println("JEI: " + name(ingredient) + ": " + line.getString());
    }

    // The arguments are those the README names.
    public static void main(String[] args) throws Exception {
        start();
        Stream.of(ModRegistry.ITEMS, ModRegistry.COMPONENTS, ModRegistry.LOOT_MODIFIER_SERIALIZERS, ModRegistry.RECIPES, ModRegistry.TABS)
                .forEach(register -> register.getEntries().forEach(entry -> System.out.println("Registered " + entry.getId())));
        System.out.println("Config: " + container.configs.keySet());
        int i = 0;
        ItemStack tool = ItemStack.EMPTY;
        for (; i < args.length && args[i].contains("="); i++) {
            String[] setting = args[i].split("=", 2);
            if (setting[0].equals("tool")) tool = tool(setting[1]);
            else configure(setting[0], setting[1]);
        }
        if (i == args.length) return;
        List<ItemStack> loot = loot(args[i], tool, Arrays.stream(args, i + 1, args.length).map(ExampleGame::stack).toList());
        print("Loot:", loot);
        int amount = OreFragmentsConfig.CRAFTING_AMOUNT.get();
        loot.stream().filter(stack -> stack.get(ModRegistry.ORE_TARGET.get()) != null).findFirst()
                .ifPresent(stack -> System.out.println("Crafting " + amount + " of them: " + describe(craft(Collections.nCopies(amount, stack.copyWithCount(1))))));
        print("Inventory after a tick:", tick(loot, false));
        for (CreativeModeTab tab : Registry.<CreativeModeTab>of(Registries.CREATIVE_MODE_TAB)) {
            print("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + describe(tab.getIconItem()) + ":", tab.getDisplayItems());
        }
        // The JEI plugin, found by its annotation.
        if (!OreFragmentsJeiPlugin.class.isAnnotationPresent(JeiPlugin.class)) throw new IllegalStateException();
        new OreFragmentsJeiPlugin().registerRecipes(GAME);
    }

    private static void print(String title, List<ItemStack> stacks) {
        System.out.println(title);
        stacks.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> System.out.println("  " + describe(stack)));
    }
}
