/*
 * Defines three named modes, DEFAULT, DROP and SAVE; the enum carries no logic or data.
 */
package com.zendetia.progressive_inventory;

public enum KeepItemsMode {
    DEFAULT,
    DROP,
    SAVE
}
