/*
 * Draws a fixed side panel to the left of the chest screen's background and, after each full
 * render, marks menu slots from the player's state. It does this inline rather than through the
 * shared helper. Progressive slots at or past the player's unlocked count get a locked-slot
 * texture, and any slot the pin helper reports as pinned gets a translucent dark square.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.client.PinRenderHelper;
import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ContainerScreen.class)
public abstract class ContainerScreenMixin {

    /**
     * Both textures live under this mod's namespace and are drawn at their full native size.
     */
    @Unique
    private static final ResourceLocation PROGRESSIVE_BACKGROUND = ResourceLocation.fromNamespaceAndPath("progressive_inventory", "textures/gui/6x9backpack.png");
    @Unique
    private static final ResourceLocation PROGRESSIVE_LOCKED_SLOT = ResourceLocation.fromNamespaceAndPath("progressive_inventory", "textures/gui/locked_slot.png");

    // Injektieren nach dem Rendern des Vanilla-Backgrounds, um links zu ergänzen
    @Inject(method = "renderBg", at = @At("TAIL"))
    protected void renderProgressiveBackground(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {

        ContainerScreen screen = (ContainerScreen) (Object) this;

        // The 122-pixel-wide panel ends 4 pixels short of the vanilla left edge: with guiLeft at
        // 100 it spans x from -26 to 96.
        int x = screen.getGuiLeft() - 126;
        int y = screen.getGuiTop();


        // Region size equals texture size, so the whole 122x174 image is copied without scaling.
        guiGraphics.blit(PROGRESSIVE_BACKGROUND, x, y, 0, 0, 122, 174, 122, 174);
    }

    @Inject(method = "render", at = @At("TAIL"))
    public void renderLockedSlots(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        ContainerScreen screen = (ContainerScreen) (Object) this;

        Player player = screen.getMinecraft().player;
        // Without a client player there is no unlock data to read, so nothing is overlaid.
        if (player == null) return;

        int unlocked = player.getData(ModAttachments.PROGRESSIVE_DATA).getUnlockedSlots();
        ChestMenu menu = screen.getMenu();

        for (Slot slot : menu.slots) {
            // Indices below the unlocked count stay open: with 9 unlocked, indices 0 to 8 are left
            // alone and 9 onward are covered.
            if (slot instanceof ProgressiveSlot pSlot && pSlot.getSlotIndex() >= unlocked) {
                // The 18x18 texture starts one pixel up and left so it also covers the border
                // around the 16x16 item area.
                guiGraphics.blit(PROGRESSIVE_LOCKED_SLOT, screen.getGuiLeft() + slot.x - 1, screen.getGuiTop() + slot.y - 1, 0, 0, 18, 18, 18, 18);
            }

            // This check runs for every slot, locked or not, so a locked slot that is pinned gets
            // both overlays.
            if (PinRenderHelper.isPinned(player, slot)) {
                int x = screen.getGuiLeft() + slot.x;
                int y = screen.getGuiTop() + slot.y;

                // ARGB 0x40000000 is black at alpha 0x40, about 25 percent opacity, which dims the
                // item without hiding it.
                guiGraphics.fill(x, y, x + 16, y + 16, 0x40000000);
            }
        }
    }
}
