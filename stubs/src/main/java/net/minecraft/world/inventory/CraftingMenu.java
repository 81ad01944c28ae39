// Stand-in for Minecraft's CraftingMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class CraftingMenu extends AbstractContainerMenu {
    public CraftingMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    /**
     * The access is ignored and the result slot is never filled from the grid, unlike Minecraft's.
     */
    public CraftingMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId);
        addSlot(new Slot(new SimpleContainer(1), 0, 124, 35));
        addSlots(new SimpleContainer(9), 0, 3, 3, 30, 17);
        addPlayerInventory(playerInventory, 8, 84);
    }
}
