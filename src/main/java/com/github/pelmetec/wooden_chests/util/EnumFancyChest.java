/*
 * Defines eleven wood kinds; reordering the constants changes their ordinal() values.
 */
package com.github.pelmetec.wooden_chests.util;

public enum EnumFancyChest {
    OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK,
    MANGROVE, CHERRY, BAMBOO,
    CRIMSON, WARPED;
}
