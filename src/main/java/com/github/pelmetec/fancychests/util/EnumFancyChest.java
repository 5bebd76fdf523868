/*
 * Defines a fixed set of eleven chest variant constants.
 */
package com.github.pelmetec.fancychests.util;

public enum EnumFancyChest {
    OAK,
    SPRUCE,
    BIRCH,
    JUNGLE,
    ACACIA,
    DARK_OAK,
    MANGROVE,
    CHERRY,
    BAMBOO,
    CRIMSON,
    WARPED;
}
