// Stand-in for NeoForge's ItemStackHandler.
package net.neoforged.neoforge.items;

import java.util.Arrays;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
    private ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = stacks[slot];
        // NeoForge also applies a per-slot limit, checks isItemValid and calls onContentsChanged;
        // none of that happens here.
        int moved = here.isEmpty() || ItemStack.isSameItemSameComponents(here, stack) ? Math.min(stack.getCount(), stack.getMaxStackSize() - here.getCount()) : 0;
        if (moved <= 0) return stack;
        if (!simulate) stacks[slot] = stack.copyWithCount(here.getCount() + moved);
        return stack.copyWithCount(stack.getCount() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks[slot];
        int moved = Math.min(amount, here.getCount());
        if (!simulate) stacks[slot] = here.copyWithCount(here.getCount() - moved);
        return here.copyWithCount(moved);
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.length; i++) {
            CompoundTag item = stacks[i].save(provider);
            item.putInt("Slot", i);
            if (!stacks[i].isEmpty()) items.add(item);
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        tag.putInt("Size", stacks.length);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        stacks = new ItemStackHandler(nbt.getInt("Size")).stacks;
        for (int i = 0; i < nbt.getList("Items").size(); i++) {
            CompoundTag item = nbt.getList("Items").getCompound(i);
            // NeoForge skips a Slot outside the handler's size; here such a slot indexes the array
            // directly and throws.
            stacks[item.getInt("Slot")] = ItemStack.parseOptional(provider, item);
        }
    }
}
