// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack carried) { this.carried = carried; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addSlots(Container container, int first, int columns, int rows, int left, int top) {
        for (int i = 0; i < columns * rows; i++) addSlot(new Slot(container, first + i, left + i % columns * 18, top + i / columns * 18));
    }

    protected void addPlayerInventory(Inventory inventory, int left, int top) {
        addSlots(inventory, 9, 9, 3, left, top);
        addSlots(inventory, 0, 9, 1, left, top + 58);
    }

    /**
     * The button argument is ignored here, so every click moves or swaps whole stacks like a left
     * click; Minecraft's clicked also takes a click type and uses the button for right-click
     * halves.
     */
    public void clicked(int slotId, int button, Player player) {
        Slot slot = slots.get(slotId);
        ItemStack here = slot.getItem();
        if (carried.isEmpty()) {
            if (!here.isEmpty() && slot.mayPickup(player)) carried = slot.remove(here.getCount());
        } else if (slot.mayPlace(carried)) {
            if (ItemStack.isSameItemSameComponents(here, carried)) {
                here.grow(carried.split(here.getMaxStackSize() - here.getCount()).getCount());
                slot.set(here);
            } else if (here.isEmpty() || slot.mayPickup(player)) {
                slot.set(carried);
                carried = here;
            }
        }
    }
}
