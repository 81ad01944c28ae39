/*
 * Patches EMI's inventory handler so the literal 36 in getInputSources reads as 90 (36 + 54) on
 * every call; 54 equals the 9 × 6 slots that injectSlots appends to menus.
 */
package com.zendetia.progressive_inventory.mixin.compat;

import dev.emi.emi.handler.InventoryRecipeHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

// Simple re-ordering for EMI recipe display
@Mixin(InventoryRecipeHandler.class)
public class InventoryRecipeHandlerMixin {

    @ModifyConstant(method = "getInputSources", constant = @Constant(intValue = 36), remap = false)
    private int adjustOffhandSlotPosition(int original) {
        return original + 54;
    }
}
