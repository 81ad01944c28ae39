// Stand-in for Minecraft's DispenserMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class DispenserMenu extends AbstractContainerMenu {
    public DispenserMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(9));
    }

    /**
     * No container size check or startOpen call here, unlike Minecraft.
     */
    public DispenserMenu(int containerId, Inventory playerInventory, Container container) {
        super(MenuType.GENERIC_3x3, containerId);
        addSlots(container, 0, 3, 3, 62, 17);
        addPlayerInventory(playerInventory, 8, 84);
    }
}
