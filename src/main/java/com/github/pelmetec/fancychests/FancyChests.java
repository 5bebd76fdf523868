/*
 * Registers a wooden-chest mod with NeoForge: it builds deferred registers for blocks, items,
 * creative tabs, block entity types, recipe types and recipe serializers, declares one chest block
 * and one item per wood variant, and attaches each register to the mod event bus in the
 * constructor so that entries are created when the registry events fire. The shared block entity
 * type holder is only assigned during construction, so any code calling its get() must run after
 * the mod has been constructed and the registries filled. Once registration is done, client setup
 * binds the chest renderer to that type, and a creative-tab listener lists the chest items in the
 * functional blocks tab.
 */
package com.github.pelmetec.fancychests;

import com.github.pelmetec.fancychests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.fancychests.client.FancyChestRenderer;
import com.github.pelmetec.fancychests.init.FancyChestInit;
import com.github.pelmetec.fancychests.recipe.FancyChestGenericRecipe;
import com.github.pelmetec.fancychests.recipe.FancyChestRecipe;
import com.github.pelmetec.fancychests.util.EnumFancyChest;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(FancyChests.MOD_ID)
// This class is the main entry point of the mod
public class FancyChests {
    /**
     * Namespace for every entry created below, so the block entity type is registered as
     * wooden_chests:chest_block_entity and the recipe type as wooden_chests:chest.
     */
    public static final String MOD_ID = "wooden_chests";
    /**
     * A deferred register only collects suppliers; nothing is created until it is attached to the
     * mod bus in the constructor and its registry event fires.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);

    /**
     * Not final and not set at class load: it stays null until the constructor runs, and the block
     * entity class, the renderer registration and getType all call get() on it.
     */
    public static DeferredHolder<BlockEntityType<?>, BlockEntityType<FancyChestBlockEntity>> FANCY_CHEST_BLOCK_ENTITY_TYPE;

    // Chest list
    public static final DeferredBlock<Block> OAK_CHEST = FancyChestInit.registerChest(EnumFancyChest.OAK, ResourceLocation.parse("minecraft:oak_planks"));
    /**
     * ResourceLocation.parse splits at the colon, giving namespace minecraft and a path such as
     * spruce_planks; a malformed string would throw during class initialisation and abort loading.
     */
    public static final DeferredBlock<Block> SPRUCE_CHEST = FancyChestInit.registerChest(EnumFancyChest.SPRUCE, ResourceLocation.parse("minecraft:spruce_planks"));
    public static final DeferredBlock<Block> BIRCH_CHEST = FancyChestInit.registerChest(EnumFancyChest.BIRCH, ResourceLocation.parse("minecraft:birch_planks"));
    public static final DeferredBlock<Block> JUNGLE_CHEST = FancyChestInit.registerChest(EnumFancyChest.JUNGLE, ResourceLocation.parse("minecraft:jungle_planks"));
    public static final DeferredBlock<Block> ACACIA_CHEST = FancyChestInit.registerChest(EnumFancyChest.ACACIA, ResourceLocation.parse("minecraft:acacia_planks"));
    public static final DeferredBlock<Block> DARK_OAK_CHEST = FancyChestInit.registerChest(EnumFancyChest.DARK_OAK, ResourceLocation.parse("minecraft:dark_oak_planks"));
    public static final DeferredBlock<Block> MANGROVE_CHEST = FancyChestInit.registerChest(EnumFancyChest.MANGROVE, ResourceLocation.parse("minecraft:mangrove_planks"));
    public static final DeferredBlock<Block> CHERRY_CHEST = FancyChestInit.registerChest(EnumFancyChest.CHERRY, ResourceLocation.parse("minecraft:cherry_planks"));
    public static final DeferredBlock<Block> BAMBOO_CHEST = FancyChestInit.registerChest(EnumFancyChest.BAMBOO, ResourceLocation.parse("minecraft:bamboo_planks"));
    public static final DeferredBlock<Block> CRIMSON_CHEST = FancyChestInit.registerChest(EnumFancyChest.CRIMSON, ResourceLocation.parse("minecraft:crimson_planks"));
    public static final DeferredBlock<Block> WARPED_CHEST = FancyChestInit.registerChest(EnumFancyChest.WARPED, ResourceLocation.parse("minecraft:warped_planks"));

    // List of items
    public static final DeferredItem<BlockItem> OAK_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.OAK.ordinal());
    /**
     * Static fields initialise in textual order, so every registerChest call above has run before
     * these lookups, which index chestItemList by each enum constant's ordinal.
     */
    public static final DeferredItem<BlockItem> SPRUCE_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.SPRUCE.ordinal());
    public static final DeferredItem<BlockItem> BIRCH_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.BIRCH.ordinal());
    public static final DeferredItem<BlockItem> JUNGLE_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.JUNGLE.ordinal());
    public static final DeferredItem<BlockItem> ACACIA_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.ACACIA.ordinal());
    public static final DeferredItem<BlockItem> DARK_OAK_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.DARK_OAK.ordinal());
    public static final DeferredItem<BlockItem> MANGROVE_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.MANGROVE.ordinal());
    public static final DeferredItem<BlockItem> CHERRY_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.CHERRY.ordinal());
    public static final DeferredItem<BlockItem> BAMBOO_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.BAMBOO.ordinal());
    public static final DeferredItem<BlockItem> CRIMSON_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.CRIMSON.ordinal());
    public static final DeferredItem<BlockItem> WARPED_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.WARPED.ordinal());

    /**
     * Private because only the holders below and the constructor need it; callers reach the recipe
     * types through those holders.
     */
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPE_DEFERRED_REGISTER =
            DeferredRegister.create(Registries.RECIPE_TYPE, MOD_ID);
    /**
     * Each supplier makes a fresh anonymous RecipeType instance, and the registry keeps that
     * single instance as the identity of the type.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<FancyChestRecipe>> FANCY_CHEST_RECIPE_TYPE =
            RECIPE_TYPE_DEFERRED_REGISTER.register("chest", () -> new RecipeType<FancyChestRecipe>() {});
    public static final DeferredHolder<RecipeType<?>, RecipeType<FancyChestGenericRecipe>> GENERIC_CHEST_RECIPE_TYPE =
            RECIPE_TYPE_DEFERRED_REGISTER.register("generic_chest", () -> new RecipeType<FancyChestGenericRecipe>() {});

    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER_DEFERRED_REGISTER =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, MOD_ID);
    /**
     * The serializer names reuse "chest" and "generic_chest"; they live in a different registry
     * from the recipe types, so the identical paths don't clash.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<FancyChestRecipe>> FANCY_CHEST_RECIPE_SERIALIZER =
            RECIPE_SERIALIZER_DEFERRED_REGISTER.register("chest", FancyChestRecipe.Serializer::new);
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<FancyChestGenericRecipe>> GENERIC_CHEST_RECIPE_SERIALIZER =
            RECIPE_SERIALIZER_DEFERRED_REGISTER.register("generic_chest", FancyChestGenericRecipe.Serializer::new);

    /**
     * NeoForge builds this class once at load and passes in the mod event bus; listeners and
     * registers have to be attached here, before that bus starts firing registration events.
     */
    public FancyChests(IEventBus modEventBus) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);
        // Register the Deferred Register for our block entity type
        BLOCK_ENTITIES.register(modEventBus);

        // This runs after BLOCK_ENTITIES is attached to the bus, which works because a deferred
        // register still accepts entries until its registry event fires; initChests is called as
        // the supplier at that point.
        FANCY_CHEST_BLOCK_ENTITY_TYPE = BLOCK_ENTITIES.register("chest_block_entity", FancyChestInit::initChests);

        // Register the addCreative method to the mod event bus so items get added to creative tabs
        modEventBus.addListener(this::addCreative);

        // Register the deferred registrars to the mod event bus so they get
        // added to the registries when the game starts
        RECIPE_TYPE_DEFERRED_REGISTER.register(modEventBus);
        // Attach order doesn't decide creation order, because each register answers only the
        // registry event for its own registry.
        RECIPE_SERIALIZER_DEFERRED_REGISTER.register(modEventBus);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    // Add our chests to the functional blocks creative tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event fires once for each creative tab, so this check keeps the chests out of every
        // tab but functional blocks.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            // The tab lists entries in the order they are accepted here.
            event.accept(OAK_CHEST_ITEM);
            event.accept(SPRUCE_CHEST_ITEM);
            event.accept(BIRCH_CHEST_ITEM);
            event.accept(JUNGLE_CHEST_ITEM);
            event.accept(DARK_OAK_CHEST_ITEM);
            event.accept(ACACIA_CHEST_ITEM);
            event.accept(MANGROVE_CHEST);
            event.accept(CHERRY_CHEST_ITEM);
            event.accept(BAMBOO_CHEST_ITEM);
            event.accept(CRIMSON_CHEST_ITEM);
            event.accept(WARPED_CHEST_ITEM);
        }
    }

    /**
     * Subscribed only on the client distribution, so a dedicated server never loads this class or
     * the renderer it refers to.
     */
    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    static class ClientModEvents {
        @SubscribeEvent
        static void onClientSetup(FMLClientSetupEvent event) {
            // Client setup fires after registration has finished, so get() resolves here; the
            // renderer factory is called later with a renderer context for the type.
            BlockEntityRenderers.register(FANCY_CHEST_BLOCK_ENTITY_TYPE.get(), FancyChestRenderer::new);
        }
    }
}
