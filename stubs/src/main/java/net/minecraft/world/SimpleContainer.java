// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        clearContent();
    }

    @Override public int getContainerSize() { return items.length; }
    @Override public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
    /**
     * Throws on a bad index, while Minecraft's SimpleContainer returns the empty stack.
     */
    @Override public ItemStack getItem(int index) { return items[index]; }
    /**
     * Does not call setChanged, which Minecraft does after removing items.
     */
    @Override public ItemStack removeItem(int index, int count) { return items[index].split(count); }
    @Override public ItemStack removeItemNoUpdate(int index) { return removeItem(index, items[index].getCount()); }
    @Override public void setItem(int index, ItemStack stack) { items[index] = stack; }
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
