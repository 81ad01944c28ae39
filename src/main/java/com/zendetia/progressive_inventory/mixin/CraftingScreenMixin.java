/*
 * Gives the crafting-table screen the same extra panel and locked-slot overlay as the other
 * screens. Once the vanilla background is drawn, the shared helper paints the panel relative to
 * the screen's left and top. When the whole render has finished, the helper receives the player
 * and every menu slot to mark.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.client.ProgressiveScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CraftingScreen.class)
public abstract class CraftingScreenMixin {
    @Inject(method = "renderBg", at = @At("TAIL"))
    protected void renderProgressiveBackground(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        CraftingScreen screen = (CraftingScreen) (Object) this;
        ProgressiveScreenHelper.renderBackground(guiGraphics, screen.getGuiLeft(), screen.getGuiTop());
    }

    /**
     * Hooking the end of render rather than renderBg puts the overlay above the items the screen
     * drew after its background.
     */
    @Inject(method = "render", at = @At("TAIL"))
    public void renderLockedSlots(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        CraftingScreen screen = (CraftingScreen) (Object) this;
        ProgressiveScreenHelper.renderLockedSlots(
                guiGraphics,
                screen.getGuiLeft(),
                screen.getGuiTop(),
                screen.getMinecraft().player,
                screen.getMenu().slots
        );
    }
}
