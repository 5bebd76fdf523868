// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): the launcher that does NeoForge's part.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Starts a player's game (the client) with the one mod on the class path: finds the @Mod class
 * named by its META-INF/neoforge.mods.toml, builds the mod bus, constructs the mod, fires the
 * registry events, registers its client @EventBusSubscriber classes, fires common and client
 * setup, hands on each item's client extensions, fires the creative-tab events and reads the
 * mod's recipes. The host's own content is only the chest, the planks and three tabs.
 */
public final class Launcher {
    private static final String[] WOODS = { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo", "crimson", "warped" };
    private static Launcher game;

    public final String modId;
    public final Map<Item, IClientItemExtensions> itemExtensions = new HashMap<>();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
    public final Map<ResourceLocation, Recipe<?>> recipes;

    private Launcher(Path root) throws Exception {
        registerHostContent();
        String toml = Files.readString(root.resolve("META-INF/neoforge.mods.toml"));
        // NeoForge loads every [[mods]] entry of the file, while only the first modId line is read
        // here, so just one @Mod class is constructed.
        Matcher modIdLine = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!modIdLine.find())
            throw new IllegalStateException("neoforge.mods.toml names no modId");
        modId = modIdLine.group(1);

        IEventBus modBus = BusBuilder.builder().build();
        Class<?> modClass = null;
        for (Class<?> type : classes(root)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId))
                modClass = type;
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // NeoForge also registers game-bus subscribers on NeoForge.EVENT_BUS; here only
            // mod-bus subscribers whose dists include the client are registered, and any others
            // are ignored.
            if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                modBus.register(type);
        }
        if (modClass == null)
            throw new IllegalStateException("No @Mod class for " + modId);
        // NeoForge also accepts mod constructors that take a ModContainer or Dist, or no
        // arguments; here only a constructor with the single IEventBus parameter is found, and any
        // other fails with NoSuchMethodException.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.start();

        for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
            modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        Minecraft.getInstance().getBlockEntityRenderDispatcher().onResourceManagerReload();
        for (Item item : BuiltInRegistries.ITEM.entries().values())
            item.initializeClient(extensions -> itemExtensions.put(item, extensions));
        for (ResourceLocation tab : BuiltInRegistries.CREATIVE_MODE_TAB.entries().keySet()) {
            BuildCreativeModeTabContentsEvent event = modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, tab)));
            tabContents.put(event.getTabKey(), event.getEntries());
        }
        recipes = readRecipes(root, System.err::println);
    }

    /**
     * Loads the mod found on the class path once; later calls hand back the same game.
     */
    public static synchronized Launcher load() throws Exception {
        if (game == null) {
            // The event bus logs through Log4j; the host's logging setup is not part of the stand-in.
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
            URL toml = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (toml == null)
                throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
            game = new Launcher(Path.of(toml.toURI()).getParent().getParent());
        }
        return game;
    }

    private static void registerHostContent() {
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace("chest"), Blocks.CHEST);
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("chest"), new BlockItem(Blocks.CHEST, new Item.Properties()));
        for (String wood : WOODS) {
            Item planks = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(wood + "_planks"), new Item(new Item.Properties()));
            BuiltInRegistries.ITEM.getTag(ItemTags.PLANKS).add(planks);
        }
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.REDSTONE_BLOCKS))
            Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tab.location(), new CreativeModeTab());
    }

    private static List<Class<?>> classes(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * Reads every data/<namespace>/recipe/<path>.json under root through the serializer that its
     * "type" names. A file that fails is reported to errors, naming it, and the others still load.
     */
    public static Map<ResourceLocation, Recipe<?>> readRecipes(Path root, Consumer<String> errors) throws IOException {
        Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
        Path data = root.resolve("data");
        if (!Files.isDirectory(data))
            return recipes;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files.sorted().filter(f -> f.toString().endsWith(".json"))::iterator) {
                Path path = data.relativize(file);
                if (path.getNameCount() < 3 || !path.getName(1).toString().equals("recipe"))
                    continue;
                String name = path.subpath(2, path.getNameCount()).toString().replace(file.getFileSystem().getSeparator(), "/");
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(path.getName(0).toString(), name.substring(0, name.length() - ".json".length()));
                try (Reader reader = Files.newBufferedReader(file)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
                    // NeoForge skips a recipe file whose neoforge:conditions are not met, while
                    // this reader ignores that key and decodes every file.
                    recipes.put(id, BuiltInRegistries.RECIPE_SERIALIZER.getOrThrow(type).codec().decode(json));
                } catch (RuntimeException e) {
                    errors.accept("Couldn't load recipe " + id + " from " + file + ": " + e.getMessage());
                }
            }
        }
        return recipes;
    }

    /**
     * Starts the game and prints what it loaded.
     */
    public static void main(String[] args) throws Exception {
        Launcher game = load();
        System.out.println("Loaded mod " + game.modId);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            System.out.println(registry.key().location() + ":");
            registry.entries().forEach((id, value) -> System.out.println("  " + id));
        }
        BuiltInRegistries.BLOCK_ENTITY_TYPE.entries().forEach((id, type) -> {
            System.out.println("Block entity type " + id + " is valid for:");
            BuiltInRegistries.BLOCK.entries().forEach((block, value) -> {
                if (type.isValid(value.defaultBlockState()))
                    System.out.println("  " + block);
            });
        });
        System.out.println("Recipes:");
        game.recipes.forEach((id, recipe) -> System.out.println("  " + id + " -> " + recipe.getResultItem(null)));
        game.tabContents.forEach((tab, entries) -> System.out.println("Creative tab " + tab.location() + ": " + entries));
    }
}
