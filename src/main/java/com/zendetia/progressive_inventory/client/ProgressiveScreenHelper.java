/*
 * Draws the progressive panel beside a container screen: first a 122 by 174 background left of the
 * GUI, then per-slot overlays for locked progressive slots and pinned slots. Every position is
 * offset from the screen's left and top edges, so callers pass the same guiLeft and guiTop as the
 * main GUI.
 */
package com.zendetia.progressive_inventory.client;

import com.zendetia.progressive_inventory.ProgressiveInventory;
import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

public class ProgressiveScreenHelper {
    private static final ResourceLocation PROGRESSIVE_BACKGROUND = ResourceLocation.fromNamespaceAndPath(ProgressiveInventory.MODID, "textures/gui/6x9backpack.png");
    private static final ResourceLocation PROGRESSIVE_LOCKED_SLOT = ResourceLocation.fromNamespaceAndPath(ProgressiveInventory.MODID, "textures/gui/locked_slot.png");

    public static void renderBackground(GuiGraphics guiGraphics, int guiLeft, int guiTop) {
        // With guiLeft 100, x is -26, so the panel spans -26 to 96 and leaves a 4-pixel gap before
        // the main GUI.
        int x = guiLeft - 126;
        guiGraphics.blit(PROGRESSIVE_BACKGROUND, x, guiTop, 0.0F, 0.0F, 122, 174, 122, 174);
    }

    public static void renderLockedSlots(GuiGraphics guiGraphics, int guiLeft, int guiTop, Player player, List<Slot> slots) {
        if (player == null) return;
        int unlocked = player.getData(ModAttachments.PROGRESSIVE_DATA).getUnlockedSlots();

        for (Slot slot : slots) {
            if (slot instanceof ProgressiveSlot pSlot && pSlot.getSlotIndex() >= unlocked) {
                // The 18-pixel texture is drawn one pixel up and left to cover the 16-pixel slot
                // plus its border; a slot both locked and pinned gets both layers.
                guiGraphics.blit(PROGRESSIVE_LOCKED_SLOT, guiLeft + slot.x - 1, guiTop + slot.y - 1, 0.0F, 0.0F, 18, 18, 18, 18);
            }
            if (PinRenderHelper.isPinned(player, slot)) {
                // 핀 고정 슬롯에 반투명 검은색 오버레이
                guiGraphics.fill(guiLeft + slot.x, guiTop + slot.y, guiLeft + slot.x + 16, guiTop + slot.y + 16, 0x40000000);
            }
        }
    }
}
