/*
 * Makes the dispenser screen draw the shared extra panel once its background is done and, when
 * rendering ends, hand the player and the menu's slots to the shared helper for the locked-slot
 * overlay. Both positions come from the screen's left and top edges, so the extras move with the
 * window.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.client.ProgressiveScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DispenserScreen.class)
public abstract class DispenserScreenMixin {
    @Inject(method = "renderBg", at = @At("TAIL"))
    protected void renderProgressiveBackground(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        DispenserScreen screen = (DispenserScreen) (Object) this;
        ProgressiveScreenHelper.renderBackground(guiGraphics, screen.getGuiLeft(), screen.getGuiTop());
    }

    /**
     * Placed at the tail so the overlay is painted last and covers slot contents; a null client
     * player reaches the helper as is.
     */
    @Inject(method = "render", at = @At("TAIL"))
    public void renderLockedSlots(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        DispenserScreen screen = (DispenserScreen) (Object) this;
        ProgressiveScreenHelper.renderLockedSlots(
                guiGraphics,
                screen.getGuiLeft(),
                screen.getGuiTop(),
                screen.getMinecraft().player,
                screen.getMenu().slots
        );
    }
}
