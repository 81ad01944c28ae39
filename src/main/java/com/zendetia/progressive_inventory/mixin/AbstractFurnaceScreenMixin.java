/*
 * Adds drawing to the furnace-family screens. After the vanilla background is drawn, a shared
 * helper paints an extra panel placed from the screen's left and top edges. After the full render,
 * the same helper gets the player and the menu's slots to overlay the locked ones.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.client.ProgressiveScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractFurnaceScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractFurnaceScreen.class)
public abstract class AbstractFurnaceScreenMixin {
    @Inject(method = "renderBg", at = @At("TAIL"))
    protected void renderProgressiveBackground(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not a subtype of the
        // target when compiled; at run time this is the screen.
        AbstractFurnaceScreen<?> screen = (AbstractFurnaceScreen<?>) (Object) this;
        ProgressiveScreenHelper.renderBackground(guiGraphics, screen.getGuiLeft(), screen.getGuiTop());
    }

    @Inject(method = "render", at = @At("TAIL"))
    public void renderLockedSlots(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        AbstractFurnaceScreen<?> screen = (AbstractFurnaceScreen<?>) (Object) this;
        // Running at the tail of render draws the overlay over items the screen rendered earlier;
        // the client player may be null and is passed on unchanged.
        ProgressiveScreenHelper.renderLockedSlots(
                guiGraphics,
                screen.getGuiLeft(),
                screen.getGuiTop(),
                screen.getMinecraft().player,
                screen.getMenu().slots
        );
    }
}
