// Stand-in for Minecraft's HopperMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class HopperMenu extends AbstractContainerMenu {
    public HopperMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(5));
    }

    /**
     * No container size check or startOpen call here, unlike Minecraft.
     */
    public HopperMenu(int containerId, Inventory playerInventory, Container container) {
        super(MenuType.HOPPER, containerId);
        addSlots(container, 0, 5, 1, 44, 20);
        addPlayerInventory(playerInventory, 8, 51);
    }
}
