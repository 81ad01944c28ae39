/*
 * Brings the shared extras to the shulker box screen: the helper draws the side panel right after
 * the vanilla background at the screen's left and top edges, then, after the whole frame's render,
 * marks locked slots from the player and the menu's slot list.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.client.ProgressiveScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ShulkerBoxScreen.class)
public abstract class ShulkerBoxScreenMixin {
    @Inject(method = "renderBg", at = @At("TAIL"))
    protected void renderProgressiveBackground(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        ShulkerBoxScreen screen = (ShulkerBoxScreen) (Object) this;
        ProgressiveScreenHelper.renderBackground(guiGraphics, screen.getGuiLeft(), screen.getGuiTop());
    }

    /**
     * The tail position means the overlay is drawn after the slot items, so it is not hidden
     * beneath them.
     */
    @Inject(method = "render", at = @At("TAIL"))
    public void renderLockedSlots(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        ShulkerBoxScreen screen = (ShulkerBoxScreen) (Object) this;
        ProgressiveScreenHelper.renderLockedSlots(
                guiGraphics,
                screen.getGuiLeft(),
                screen.getGuiTop(),
                screen.getMinecraft().player,
                screen.getMenu().slots
        );
    }
}
