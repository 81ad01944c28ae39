/*
 * Collects the pinned slots of a server player's open menu that belong to external containers and
 * sends them to that player as a SyncPinsPayload; PinManager calls it for other viewers after a
 * block-entity pin changes.
 */
package com.zendetia.progressive_inventory.util;

import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;
import com.zendetia.progressive_inventory.network.SyncPinsPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.network.PacketDistributor;

public class MenuSyncHelper {

    /** Sends the current pin state for a player's open menu to the client. */
    public static void sendPinSync(ServerPlayer player) {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null) return;

        List<Integer> pinnedMenuSlots = new ArrayList<>();
        for (Slot slot : menu.slots) {
            // Progressive slot pins are tracked in ProgressiveData, not in block-entity
            // attachments.
            if (slot instanceof ProgressiveSlot) continue;
            if (slot.container == player.getInventory()) continue; // player inv has own key
            // Looks up the pin by the container-local index but records slot.index, the slot's
            // position in menu.slots.
            if (ContainerPinHelper.isPinned(slot.container, slot.getSlotIndex())) {
                pinnedMenuSlots.add(slot.index);
            }
        }
        PacketDistributor.sendToPlayer(player, new SyncPinsPayload(pinnedMenuSlots));
    }
}
