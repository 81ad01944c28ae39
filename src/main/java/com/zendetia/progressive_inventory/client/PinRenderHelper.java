package com.zendetia.progressive_inventory.client;

import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

/**
 * Client-side pin-state lookup.
 * Routes the query by slot type: progressive slot, player inventory slot, or external container slot.
 */
public class PinRenderHelper {

    /**
     * Same three-way routing as the Alt-click handler in ClientEvents, so change both together.
     * External slots are keyed by menu index, the others by container index.
     */
    public static boolean isPinned(Player player, Slot slot) {
        if (slot instanceof ProgressiveSlot pSlot) {
            return player.getData(ModAttachments.PROGRESSIVE_DATA).getPinnedProgressiveSlots().contains(pSlot.getSlotIndex());
        } else if (slot.container == player.getInventory()) {
            return player.getData(ModAttachments.PROGRESSIVE_DATA).getPinnedPlayerInvSlots().contains(slot.getSlotIndex());
        } else {
            return SlotPinManager.isExternalPinned(slot.index);
        }
    }
}
