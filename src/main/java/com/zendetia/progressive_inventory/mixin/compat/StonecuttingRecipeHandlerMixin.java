/*
 * Patches EMI's stonecutting handler so the literal 36 in getInputSources becomes 90 (36 + 54),
 * but only while the client player's open menu holds at least one ProgressiveSlot; otherwise the
 * original value passes through unchanged. It reads client state through Minecraft.getInstance, so
 * the shift depends on a client player and menu existing at call time.
 */
package com.zendetia.progressive_inventory.mixin.compat;

import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import dev.emi.emi.handler.StonecuttingRecipeHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(StonecuttingRecipeHandler.class)
public class StonecuttingRecipeHandlerMixin {

    @ModifyConstant(method = "getInputSources", constant = @Constant(intValue = 36), remap = false)
    private int adjustOffhandSlotPosition(int original) {
        // Simple check to see if we should modify
        Minecraft mc = Minecraft.getInstance();
        // With no player or no open menu, such as before joining a world, the constant is left
        // untouched.
        if (mc != null && mc.player != null) {
            AbstractContainerMenu menu = mc.player.containerMenu;
            if (menu != null) {
                // Check if menu has progressive slots
                boolean hasProgressive = false;
                // Linear scan over every menu slot that stops at the first ProgressiveSlot found.
                for (Slot s : menu.slots) {
                    if (s instanceof ProgressiveSlot) {
                        hasProgressive = true;
                        break;
                    }
                }
                
                // Same shift as the other EMI handler patches: 36 + 54 = 90.
                if (hasProgressive) {
                    return original + 54;
                }
            }
        }
        return original;
    }
}
