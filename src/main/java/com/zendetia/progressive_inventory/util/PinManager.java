/*
 * Handles a toggle-pin request on the server by locating the menu slot and flipping its pin in
 * whichever store owns it: the player's ProgressiveData for progressive and player inventory
 * slots, or block-entity attachments through ContainerPinHelper for everything else. Only the
 * external case pushes updates to other players, because those pins belong to the block entity
 * rather than to one player.
 */
package com.zendetia.progressive_inventory.util;

import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class PinManager {

    /**
     * Toggles the pin state of the given menu slot for the given player.
     *
     * Three cases:
     *  - ProgressiveSlot  → flips ProgressiveData.pinnedProgressiveSlots
     *  - Player inv slot  → flips ProgressiveData.pinnedPlayerInvSlots
     *  - External slot    → flips BlockEntity pin data and syncs other viewers
     */
    public static void togglePin(ServerPlayer player, int menuSlotIndex) {
        AbstractContainerMenu menu = player.containerMenu;
        // Rejects out-of-range indices from the client, e.g. -1 or a value equal to the slot
        // count.
        if (menu == null || menuSlotIndex < 0 || menuSlotIndex >= menu.slots.size()) return;

        Slot slot = menu.slots.get(menuSlotIndex);

        if (slot instanceof ProgressiveSlot pSlot) {
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            // Locked progressive slots cannot be pinned; with 18 unlocked, slot indices 18 and up
            // are ignored.
            if (pSlot.getSlotIndex() >= data.getUnlockedSlots()) return;
            // The new state is the opposite of current membership, so repeated requests alternate
            // between pin and unpin.
            boolean nowPinned = !data.getPinnedProgressiveSlots().contains(pSlot.getSlotIndex());
            data.setProgressiveSlotPinned(pSlot.getSlotIndex(), nowPinned);

        } else if (slot.container == player.getInventory()) {
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            boolean nowPinned = !data.getPinnedPlayerInvSlots().contains(slot.getSlotIndex());
            data.setPlayerInvSlotPinned(slot.getSlotIndex(), nowPinned);

        } else {
            boolean nowPinned = !ContainerPinHelper.isPinned(slot.container, slot.getSlotIndex());
            // For a container that is not a block entity, setPinned stores nothing and isPinned
            // stays false.
            ContainerPinHelper.setPinned(slot.container, slot.getSlotIndex(), nowPinned);
            broadcastToOtherViewers(player, slot.container);
        }
    }

    /** Pushes fresh pin sync to every other online player with the same container open. */
    private static void broadcastToOtherViewers(ServerPlayer toggler, Container container) {
        // When getServer returns null, no other player is notified.
        if (toggler.getServer() == null) return;
        for (ServerPlayer other : toggler.getServer().getPlayerList().getPlayers()) {
            if (other == toggler) continue;
            // A viewer matches if any non-player-inventory slot shares a block entity with the
            // toggled container, which also catches someone viewing only one half of a joined
            // container.
            boolean viewingSame = other.containerMenu.slots.stream()
                    .anyMatch(s -> s.container != other.getInventory()
                            && ContainerPinHelper.containersOverlap(s.container, container));
            if (viewingSame) MenuSyncHelper.sendPinSync(other);
        }
    }
}
