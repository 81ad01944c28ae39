/*
 * Client input handlers for container screens. A press of the sort key sends a sort request to the
 * server. An Alt plus left click on a slot flips that slot's pin locally and tells the server
 * which menu slot was toggled. Pins are stored by slot kind: player progressive data for
 * ProgressiveSlot and player-inventory slots, and SlotPinManager for any other container slot,
 * which is emptied when a container screen closes. Each handled event is canceled so the screen's
 * own key or click handling does not also act on it.
 */
package com.zendetia.progressive_inventory.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zendetia.progressive_inventory.ProgressiveInventory;
import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;
import com.zendetia.progressive_inventory.mixin.AbstractContainerScreenAccessor;
import com.zendetia.progressive_inventory.network.SortPayload;
import com.zendetia.progressive_inventory.network.TogglePinPayload;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = ProgressiveInventory.MODID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onScreenKey(ScreenEvent.KeyPressed.Pre event) {
        if (event.getScreen() instanceof AbstractContainerScreen) {
            // Compares against the current binding of SORT_KEY, so a rebound key works the same as
            // the default.
            if (ClientModEvents.SORT_KEY.isActiveAndMatches(InputConstants.getKey(event.getKeyCode(), event.getScanCode()))) {
                PacketDistributor.sendToServer(new SortPayload());
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onSlotAltClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> containerScreen)) return;
        if (event.getButton() != 0) return; // left click only
        if (!Screen.hasAltDown()) return;

        Slot hovered = ((AbstractContainerScreenAccessor) containerScreen).getHoveredSlot();
        if (hovered == null) return;

        Player player = containerScreen.getMinecraft().player;
        if (player == null) return;

        if (hovered instanceof ProgressiveSlot pSlot) {
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            // Locked progressive slots swallow the click with no pin and no packet: with 9
            // unlocked, index 8 toggles but index 9 is canceled and returns.
            if (pSlot.getSlotIndex() >= data.getUnlockedSlots()) {
                event.setCanceled(true);
                return;
            }
            // The new state is the negation of current membership, and the local set is changed at
            // once so the overlay updates without waiting on the server.
            boolean nowPinned = !data.getPinnedProgressiveSlots().contains(pSlot.getSlotIndex());
            data.setProgressiveSlotPinned(pSlot.getSlotIndex(), nowPinned);
        } else if (hovered.container == player.getInventory()) {
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            boolean nowPinned = !data.getPinnedPlayerInvSlots().contains(hovered.getSlotIndex());
            data.setPlayerInvSlotPinned(hovered.getSlotIndex(), nowPinned);
        } else {
            SlotPinManager.toggleExternalPin(hovered.index);
        }

        // The packet always carries the menu-wide index, even for the two kinds pinned above by
        // container index.
        PacketDistributor.sendToServer(new TogglePinPayload(hovered.index));
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onScreenClosing(ScreenEvent.Closing event) {
        if (event.getScreen() instanceof AbstractContainerScreen) {
            SlotPinManager.clear(); //외부 슬롯 핀 초기화
        }
    }
}
