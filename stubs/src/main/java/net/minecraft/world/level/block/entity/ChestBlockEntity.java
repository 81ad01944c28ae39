// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container, MenuProvider {
    private final SimpleContainer items = new SimpleContainer(27);

    @Override public int getContainerSize() { return items.getContainerSize(); }
    @Override public boolean isEmpty() { return items.isEmpty(); }
    @Override public ItemStack getItem(int index) { return items.getItem(index); }
    @Override public ItemStack removeItem(int index, int count) { return items.removeItem(index, count); }
    @Override public ItemStack removeItemNoUpdate(int index) { return items.removeItemNoUpdate(index); }
    @Override public void setItem(int index, ItemStack stack) { items.setItem(index, stack); }
    /**
     * Always true here; Minecraft checks that the block entity is still in place and the player is
     * near it.
     */
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void clearContent() { items.clearContent(); }
    @Override public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return ChestMenu.threeRows(containerId, inventory, this); }
}
