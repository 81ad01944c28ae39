// Stand-in for Minecraft's ShulkerBoxMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ShulkerBoxMenu extends AbstractContainerMenu {
    public ShulkerBoxMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(27));
    }

    /**
     * Plain Slots accept shulker boxes here, and there is no size check or startOpen call, unlike
     * Minecraft.
     */
    public ShulkerBoxMenu(int containerId, Inventory playerInventory, Container container) {
        super(MenuType.SHULKER_BOX, containerId);
        addSlots(container, 0, 9, 3, 8, 18);
        addPlayerInventory(playerInventory, 8, 84);
    }
}
