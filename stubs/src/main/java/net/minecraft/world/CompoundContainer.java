// Stand-in for Minecraft's CompoundContainer.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CompoundContainer implements Container {
    private final Container container1;
    private final Container container2;

    public CompoundContainer(Container container1, Container container2) {
        this.container1 = container1;
        this.container2 = container2;
    }

    private Container half(int index) { return index < container1.getContainerSize() ? container1 : container2; }
    private int local(int index) { return index < container1.getContainerSize() ? index : index - container1.getContainerSize(); }

    @Override public int getContainerSize() { return container1.getContainerSize() + container2.getContainerSize(); }
    @Override public boolean isEmpty() { return container1.isEmpty() && container2.isEmpty(); }
    @Override public ItemStack getItem(int index) { return half(index).getItem(local(index)); }
    @Override public ItemStack removeItem(int index, int count) { return half(index).removeItem(local(index), count); }
    @Override public ItemStack removeItemNoUpdate(int index) { return half(index).removeItemNoUpdate(local(index)); }
    @Override public void setItem(int index, ItemStack stack) { half(index).setItem(local(index), stack); }
    @Override public boolean stillValid(Player player) { return container1.stillValid(player) && container2.stillValid(player); }
    @Override public void setChanged() { container1.setChanged(); container2.setChanged(); }
    @Override public void clearContent() { container1.clearContent(); container2.clearContent(); }
}
