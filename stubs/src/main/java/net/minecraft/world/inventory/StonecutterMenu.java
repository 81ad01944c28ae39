// Stand-in for Minecraft's StonecutterMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class StonecutterMenu extends AbstractContainerMenu {
    public StonecutterMenu(int containerId, Inventory playerInventory) {
        // The menu type is null here, whereas Minecraft's stonecutter menu has its own type.
        super(null, containerId);
        addSlot(new Slot(new SimpleContainer(1), 0, 20, 33));
        addSlot(new Slot(new SimpleContainer(1), 0, 143, 33));
        addPlayerInventory(playerInventory, 8, 84);
    }
}
