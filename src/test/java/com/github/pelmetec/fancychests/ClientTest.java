/*
 * Renders chest items and placed chests through the client the launcher set up. The buffer source
 * checks that each requested texture exists as a PNG on the test classpath and records its id.
 * Each test then compares the recorded ids, in request order, with the wood and chest half it
 * drew.
 */
package com.github.pelmetec.fancychests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.github.pelmetec.fancychests.block.FancyChestBlock;
import com.github.pelmetec.fancychests.client.FancyChestItemRenderer;
import com.github.pelmetec.fancychests.util.EnumFancyChest;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/**
 * Draws chests on the client the launcher started; the buffers record each texture asked for,
 * and that texture must ship with the mod.
 */
class ClientTest {
    private static Launcher game;
    /**
     * This is an instance field, so under JUnit's default per-method lifecycle each test starts
     * with an empty list.
     */
    private final List<String> drawn = new ArrayList<>();
    private final MultiBufferSource buffers = renderType -> {
        ResourceLocation texture = renderType.texture();
        // For wooden_chests:entity/chest/spruce this looks up
        // /assets/wooden_chests/textures/entity/chest/spruce.png, and the leading slash makes the
        // path absolute on the classpath.
        assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/textures/" + texture.path() + ".png"), texture.toString());
        drawn.add(texture.toString());
        return null;
    };

    @BeforeAll
    static void load() throws Exception {
        game = Launcher.load();
    }

    static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    /**
     * Draws a stack through the custom renderer that an item handed the host.
     */
    void drawItem(Item stack, Item renderedBy) {
        // The renderer comes from the extension of renderedBy, while the stack holds the given
        // item, so one item's renderer can be handed another item's stack.
        game.itemExtensions.get(renderedBy).getCustomRenderer().renderByItem(new ItemStack(stack), ItemDisplayContext.GUI, new PoseStack(), buffers, 0, 0);
    }

    @Test
    void chestItemsDrawTheirOwnWood() {
        Item spruce = item("wooden_chests:spruce_chest");
        // Birch is added to the shared item renderer before it is drawn, while spruce gets no such
        // call, so its entry must come from the mod's own setup.
        FancyChestItemRenderer.INSTANCE.addChest(EnumFancyChest.BIRCH, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("wooden_chests:birch_chest")));
        drawItem(spruce, spruce);
        drawItem(item("wooden_chests:birch_chest"), item("wooden_chests:birch_chest"));
        // A plain chest stack drawn through spruce's renderer must request nothing, which is why
        // the expected list holds two ids for three draws.
        drawItem(item("minecraft:chest"), spruce);

        assertEquals(List.of("wooden_chests:entity/chest/spruce", "wooden_chests:entity/chest/birch"), drawn);
    }

    @Test
    void placedChestsDrawTheirWoodAndDoubleChestHalves() {
        FancyChestBlock block = (FancyChestBlock) BuiltInRegistries.BLOCK.get(ResourceLocation.parse("wooden_chests:dark_oak_chest"));
        // values() must run SINGLE, LEFT, RIGHT for the expected order, and LEFT makes getMaterial
        // append _left to dark_oak.
        for (ChestType type : ChestType.values()) {
            BlockState state = block.defaultBlockState().setValue(ChestBlock.TYPE, type);
            BlockEntity chest = block.newBlockEntity(BlockPos.ZERO, state);
            Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(chest).render(chest, 0.0F, new PoseStack(), buffers, 0, 0);
        }

        assertEquals(List.of("wooden_chests:entity/chest/dark_oak", "wooden_chests:entity/chest/dark_oak_left", "wooden_chests:entity/chest/dark_oak_right"), drawn);
    }
}
