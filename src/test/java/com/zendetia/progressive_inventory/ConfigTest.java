/*
 * Checks that the server config is read from each world's serverconfig file when it starts, and
 * that invalid entries fall back to their defaults.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.config.ProgressiveConfig;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void serverConfigIsReadFromTheWorldWhenTheServerStarts() throws Exception {
        Game.start("keepItems = \"SAVE\"\nadvancementsPerSlot = 3\n");
        assertEquals(KeepItemsMode.SAVE, ProgressiveConfig.KEEP_ITEMS.get());
        assertEquals(3, ProgressiveConfig.ADVANCEMENTS_PER_SLOT.get());

        // LOSE is not a KeepItemsMode and 0 is below the minimum of 1, so both read back as their
        // defaults, DEFAULT and 5.
        Game.start("keepItems = \"LOSE\"\nadvancementsPerSlot = 0\n");
        assertEquals(KeepItemsMode.DEFAULT, ProgressiveConfig.KEEP_ITEMS.get());
        assertEquals(5, ProgressiveConfig.ADVANCEMENTS_PER_SLOT.get());
    }
}
