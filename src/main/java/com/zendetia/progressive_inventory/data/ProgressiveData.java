/*
 * Holds one player's 54-slot extra inventory, its unlocked count and two pin sets: progressive
 * slot indexes and player-inventory container indexes. serializeNBT and deserializeNBT round-trip
 * all four in one CompoundTag, with the pin sets stored as int arrays. The getters return the live
 * sets and handler, so edits through them change what is saved.
 */
package com.zendetia.progressive_inventory.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ProgressiveData implements INBTSerializable<CompoundTag> {
    // 핀 고정된 ProgressiveSlot 인덱스 (0-53) 집합
    private final Set<Integer> pinnedProgressiveSlots = new HashSet<>();

    // 핀 고정된 플레이어 인벤토리 Slot.getSlotIndex() 집합
    private final Set<Integer> pinnedPlayerInvSlots = new HashSet<>();

    public Set<Integer> getPinnedProgressiveSlots() { return pinnedProgressiveSlots; }
    public Set<Integer> getPinnedPlayerInvSlots() { return pinnedPlayerInvSlots; }

    public void setProgressiveSlotPinned(int index, boolean pinned) {
        // Adding an existing index or removing an absent one leaves the set unchanged, so repeated
        // calls are harmless.
        if (pinned) pinnedProgressiveSlots.add(index);
        else pinnedProgressiveSlots.remove(index);
    }

    public void setPlayerInvSlotPinned(int index, boolean pinned) {
        if (pinned) pinnedPlayerInvSlots.add(index);
        else pinnedPlayerInvSlots.remove(index);
    }

    /**
     * Fixed at 54, the 6 by 9 grid drawn on screen. Unlocked slots count from index 0: with 20
     * unlocked, client code treats indexes 20 to 53 as locked.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(54);
    private int unlockedSlots = 0;

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public int getUnlockedSlots() {
        return unlockedSlots;
    }

    public void setUnlockedSlots(int slots) {
        // Stored as given with no range check.
        this.unlockedSlots = slots;
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.@NotNull Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.put("Inventory", inventory.serializeNBT(provider));
        tag.putInt("UnlockedSlots", unlockedSlots);
        tag.putIntArray("PinnedProgressive", pinnedProgressiveSlots.stream().mapToInt(Integer::intValue).toArray());
        tag.putIntArray("PinnedPlayerInv", pinnedPlayerInvSlots.stream().mapToInt(Integer::intValue).toArray());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.@NotNull Provider provider, CompoundTag nbt) {
        // Missing keys keep the current inventory and unlocked count.
        if (nbt.contains("Inventory")) {
            inventory.deserializeNBT(provider, nbt.getCompound("Inventory"));
        }
        if (nbt.contains("UnlockedSlots")) {
            this.unlockedSlots = nbt.getInt("UnlockedSlots");
        }
        // Both pin sets are always cleared, so a tag without pin arrays loads with no pins.
        pinnedProgressiveSlots.clear();
        if (nbt.contains("PinnedProgressive")) {
            for (int i : nbt.getIntArray("PinnedProgressive"))
                pinnedProgressiveSlots.add(i);
        }
        pinnedPlayerInvSlots.clear();
        if (nbt.contains("PinnedPlayerInv")) {
            for (int i : nbt.getIntArray("PinnedPlayerInv"))
                pinnedPlayerInvSlots.add(i);
        }
    }
}
