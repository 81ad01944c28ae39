/*
 * Adds the shared side panel and locked-slot overlay to the player's own inventory screen. The
 * panel is drawn right after the vanilla background, using the screen's left and top edges. When
 * the full render is done, the helper receives the player and the menu's slots.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.client.ProgressiveScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin {
    @Inject(method = "renderBg", at = @At("TAIL"))
    protected void renderProgressiveBackground(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        InventoryScreen screen = (InventoryScreen) (Object) this;
        ProgressiveScreenHelper.renderBackground(guiGraphics, screen.getGuiLeft(), screen.getGuiTop());
    }

    /**
     * Because this runs after the full render, the overlay sits above items and anything else the
     * screen drew first.
     */
    @Inject(method = "render", at = @At("TAIL"))
    public void renderLockedSlots(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        InventoryScreen screen = (InventoryScreen) (Object) this;
        ProgressiveScreenHelper.renderLockedSlots(
                guiGraphics,
                screen.getGuiLeft(),
                screen.getGuiTop(),
                screen.getMinecraft().player,
                screen.getMenu().slots
        );
    }
}
