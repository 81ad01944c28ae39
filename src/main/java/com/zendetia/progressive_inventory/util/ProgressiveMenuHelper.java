/*
 * Appends 54 ProgressiveSlots to a menu as a 9-row by 6-column grid at negative x, indexed
 * row-major from 0 to 53; a null player adds none.
 */
package com.zendetia.progressive_inventory.util;

import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;
import com.zendetia.progressive_inventory.mixin.AbstractContainerMenuInvoker;

import net.minecraft.world.entity.player.Player;

public class ProgressiveMenuHelper {

    public static void injectSlots(AbstractContainerMenuInvoker invoker, Player player) {
        if (player == null) return;
        
        int startX = -118; // 6 slots plus gap
        int startY = 7;
        
        for (int r = 0; r < 9; ++r) {
            for (int c = 0; c < 6; ++c) {
                // Example: row 2, column 3 gives index 15 at x = -118 + 54 = -64, y = 7 + 36 = 43.
                int slotIndex = r * 6 + c;
                int xPos = startX + c * 18;
                int yPos = startY + r * 18;
                invoker.invokeAddSlot(new ProgressiveSlot(player, slotIndex, xPos, yPos));
            }
        }
    }
}
