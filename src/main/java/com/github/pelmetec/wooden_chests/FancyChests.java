/*
 * Sets up the mod. Its static initializers create the deferred registers and queue eleven wooden
 * chest blocks, their items, two recipe types and two recipe serializers. The constructor then
 * hooks all six registers to the mod event bus and adds the shared block entity type. Order
 * matters because static fields initialize top to bottom: each register exists before entries are
 * added to it, and the chest items are looked up only after the chest registrations have run.
 * Later, the creative tab event adds the chest entries to one tab, and on the client the renderer
 * is bound to the block entity type stored during construction.
 */
package com.github.pelmetec.wooden_chests;

import com.github.pelmetec.wooden_chests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.wooden_chests.client.FancyChestRenderer;
import com.github.pelmetec.wooden_chests.init.FancyChestInit;
import com.github.pelmetec.wooden_chests.recipe.FancyChestGenericRecipe;
import com.github.pelmetec.wooden_chests.recipe.FancyChestRecipe;
import com.github.pelmetec.wooden_chests.util.EnumFancyChest;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(FancyChests.MOD_ID)
public class FancyChests {
    public static final String MOD_ID = "wooden_chests";

    // Create deferred registers
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);
    /**
     * Entries can still be added until the bus fires the registry event. That is why the block
     * entity type is added to this register in the constructor, after register(modEventBus),
     * rather than in a static field.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.f_256922_, MOD_ID);
    /**
     * Not final because the constructor fills it in. It stays null until the mod instance is
     * built, so any code that reads it must run after construction.
     */
    public static RegistryObject<BlockEntityType<? extends FancyChestBlockEntity>> FANCY_CHEST_BLOCK_ENTITY_TYPE;


    // Register chests
    public static final RegistryObject<Block> OAK_CHEST = FancyChestInit.registerChest(EnumFancyChest.OAK, ResourceLocation.parse("minecraft:oak_planks"));
    /**
     * Each call pairs an enum constant with the parsed id of a vanilla planks block. For example,
     * minecraft:spruce_planks splits into namespace minecraft and path spruce_planks. These calls
     * run during class initialization, before the constructor hooks BLOCKS to the bus.
     */
    public static final RegistryObject<Block> SPRUCE_CHEST = FancyChestInit.registerChest(EnumFancyChest.SPRUCE, ResourceLocation.parse("minecraft:spruce_planks"));
    public static final RegistryObject<Block> BIRCH_CHEST = FancyChestInit.registerChest(EnumFancyChest.BIRCH, ResourceLocation.parse("minecraft:birch_planks"));
    public static final RegistryObject<Block> JUNGLE_CHEST = FancyChestInit.registerChest(EnumFancyChest.JUNGLE, ResourceLocation.parse("minecraft:jungle_planks"));
    public static final RegistryObject<Block> ACACIA_CHEST = FancyChestInit.registerChest(EnumFancyChest.ACACIA, ResourceLocation.parse("minecraft:acacia_planks"));
    public static final RegistryObject<Block> DARK_OAK_CHEST = FancyChestInit.registerChest(EnumFancyChest.DARK_OAK, ResourceLocation.parse("minecraft:dark_oak_planks"));
    public static final RegistryObject<Block> MANGROVE_CHEST = FancyChestInit.registerChest(EnumFancyChest.MANGROVE, ResourceLocation.parse("minecraft:mangrove_planks"));
    public static final RegistryObject<Block> CHERRY_CHEST = FancyChestInit.registerChest(EnumFancyChest.CHERRY, ResourceLocation.parse("minecraft:cherry_planks"));
    public static final RegistryObject<Block> BAMBOO_CHEST = FancyChestInit.registerChest(EnumFancyChest.BAMBOO, ResourceLocation.parse("minecraft:bamboo_planks"));
    public static final RegistryObject<Block> CRIMSON_CHEST = FancyChestInit.registerChest(EnumFancyChest.CRIMSON, ResourceLocation.parse("minecraft:crimson_planks"));
    public static final RegistryObject<Block> WARPED_CHEST = FancyChestInit.registerChest(EnumFancyChest.WARPED, ResourceLocation.parse("minecraft:warped_planks"));


    /**
     * Looked up by ordinal, so each entry in chestItemList must sit at the index of its enum
     * constant; OAK.ordinal() only picks the oak item if the list follows enum order. These fields
     * come after the registerChest calls, and Java runs static initializers in textual order, so
     * the list is read after those calls.
     */
    public static final RegistryObject<BlockItem> OAK_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.OAK.ordinal());
    public static final RegistryObject<BlockItem> SPRUCE_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.SPRUCE.ordinal());
    public static final RegistryObject<BlockItem> BIRCH_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.BIRCH.ordinal());
    public static final RegistryObject<BlockItem> JUNGLE_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.JUNGLE.ordinal());
    public static final RegistryObject<BlockItem> ACACIA_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.ACACIA.ordinal());
    public static final RegistryObject<BlockItem> DARK_OAK_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.DARK_OAK.ordinal());
    public static final RegistryObject<BlockItem> MANGROVE_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.MANGROVE.ordinal());
    public static final RegistryObject<BlockItem> CHERRY_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.CHERRY.ordinal());
    public static final RegistryObject<BlockItem> BAMBOO_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.BAMBOO.ordinal());
    public static final RegistryObject<BlockItem> CRIMSON_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.CRIMSON.ordinal());
    public static final RegistryObject<BlockItem> WARPED_CHEST_ITEM = FancyChestInit.chestItemList.get(EnumFancyChest.WARPED.ordinal());

    // Register recipe types
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPE_DEFERRED_REGISTER = DeferredRegister.create(Registries.f_256954_, MOD_ID);

    // Normal crafting recipe
    public static final RegistryObject<RecipeType<?>> FANCY_CHEST_RECIPE_TYPE =
            RECIPE_TYPE_DEFERRED_REGISTER.register("chest", () -> new RecipeType<Recipe<?>>() {
            });

    // Crafting recipe from generic chest
    public static final RegistryObject<RecipeType<?>> GENERIC_CHEST_RECIPE_TYPE =
            RECIPE_TYPE_DEFERRED_REGISTER.register("generic_chest", () -> new RecipeType<Recipe<?>>() {
            });

    /**
     * Recipe types and serializers live in separate registries, so both can use the paths chest
     * and generic_chest without clashing. The recipe types above are empty anonymous RecipeType
     * subclasses whose only role is to be distinct registered keys.
     */
    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER_DEFERRED_REGISTER =
            DeferredRegister.create(Registries.f_256764_, MOD_ID);

    /**
     * The constructor reference is only invoked when the registry event fires, yielding the
     * serializer with id wooden_chests:chest; generic_chest below works the same way.
     */
    public static final RegistryObject<RecipeSerializer<?>> FANCY_CHEST_RECIPE_SERIALIZER =
            RECIPE_SERIALIZER_DEFERRED_REGISTER.register("chest", FancyChestRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<?>> GENERIC_CHEST_RECIPE_SERIALIZER =
            RECIPE_SERIALIZER_DEFERRED_REGISTER.register("generic_chest", FancyChestGenericRecipe.Serializer::new);


    /**
     * Forge passes in the loading context, and its mod bus receives both listeners and all six
     * deferred registers.
     */
    public FancyChests(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register common setup
        modEventBus.addListener(this::commonSetup);

        // Register deferred registers
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        // Allowed after BLOCK_ENTITIES is hooked, because the register is only frozen when its
        // registry event fires. initChests is invoked then, not here, and the returned
        // RegistryObject is what the client renderer later reads.
        FANCY_CHEST_BLOCK_ENTITY_TYPE = BLOCK_ENTITIES.register("chest_block_entity", FancyChestInit::initChests);


        // Add items to creative tabs
        modEventBus.addListener(this::addCreative);

        // Register recipe types and serializers
        RECIPE_TYPE_DEFERRED_REGISTER.register(modEventBus);
        RECIPE_SERIALIZER_DEFERRED_REGISTER.register(modEventBus);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    /**
     * Called for each creative tab being built, but only the tab whose key == f_256791_ gets the
     * chests. The order of accept calls sets the display order, which differs from declaration
     * order: birch comes before spruce, and dark oak before acacia.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(OAK_CHEST_ITEM);
            event.accept(BIRCH_CHEST_ITEM);
            event.accept(SPRUCE_CHEST_ITEM);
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
     * Subscribed to the mod bus only on the physical client, so server code never loads the
     * renderer class.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    static class ClientModEvents {
        @SubscribeEvent
        static void onClientSetup(FMLClientSetupEvent event) {
            // Binds FancyChestRenderer to the one block entity type shared by all eleven chests.
            // The get() call needs the constructor's assignment and the registry event to have
            // happened, and both precede client setup.
            BlockEntityRenderers.m_173590_(FANCY_CHEST_BLOCK_ENTITY_TYPE.get(), FancyChestRenderer::new);
        }
    }
}
