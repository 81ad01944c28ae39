/*
 * A menu slot backed by the player's progressive ItemStackHandler through an anonymous Container
 * adapter. The adapter looks up the handler again from the attachment on every call instead of
 * keeping a reference. Placing and taking items both require the slot index to be below the
 * player's current unlocked count, so locked slots stay inert in any menu.
 */
package com.zendetia.progressive_inventory.inventory;

import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.data.ProgressiveData;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ProgressiveSlot extends Slot {
    private final Player player;
    private final int slotIndex;

    public ProgressiveSlot(Player player, int slotIndex, int xPosition, int yPosition) {
        // Every adapter method goes back to the attachment, so changes made to the player's data,
        // such as onPlayerClone copying stacks, show up in the slot at once.
        super(new Container() {
            private ItemStackHandler getHandler() {
                return player.getData(ModAttachments.PROGRESSIVE_DATA).getInventory();
            }

            @Override
            public int getContainerSize() {
                return getHandler().getSlots();
            }

            @Override
            public boolean isEmpty() {
                for (int i = 0; i < getHandler().getSlots(); i++) {
                    if (!getHandler().getStackInSlot(i).isEmpty()) return false;
                }
                return true;
            }

            @Override
            public ItemStack getItem(int index) {
                return getHandler().getStackInSlot(index);
            }

            @Override
            public ItemStack removeItem(int index, int count) {
                // This extraction is real rather than simulated, so the items leave the handler
                // immediately.
                return getHandler().extractItem(index, count, false);
            }

            @Override
            public ItemStack removeItemNoUpdate(int index) {
                // The removed stack is returned as it was stored, and the slot is then set to
                // empty.
                ItemStack stack = getHandler().getStackInSlot(index);
                getHandler().setStackInSlot(index, ItemStack.EMPTY);
                return stack;
            }

            @Override
            public void setItem(int index, ItemStack stack) {
                getHandler().setStackInSlot(index, stack);
            }

            @Override
            public void setChanged() {
                // Intentionally does nothing
            }

            @Override
            public boolean stillValid(Player p) {
                // Validity is never revoked, so a menu holding these slots stays open regardless
                // of distance or state.
                return true;
            }

            @Override
            public void clearContent() {
                for (int i = 0; i < getHandler().getSlots(); i++) {
                    getHandler().setStackInSlot(i, ItemStack.EMPTY);
                }
            }
        }, slotIndex, xPosition, yPosition);
        this.player = player;
        this.slotIndex = slotIndex;
    }

    /**
     * This returns the constructor index, which is also the handler slot index used by the lock
     * checks below.
     */
    @Override
    public int getSlotIndex() {
        return this.slotIndex;
    }

    @Override
    public boolean mayPlace(@NotNull ItemStack stack) {
        ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
        // For example, with 7 slots unlocked, indexes 0–6 accept items and index 7 and above
        // refuse them.
        return this.slotIndex < data.getUnlockedSlots();
    }

    @Override
    public boolean mayPickup(Player playerIn) {
        ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
        // The lock is checked against the slot's owning player, not the player passed in.
        return this.slotIndex < data.getUnlockedSlots();
    }
}
