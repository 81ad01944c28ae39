// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    /**
     * The active and owner arguments are ignored, and the armor and result slots here accept any
     * item, unlike Minecraft's.
     */
    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        addSlot(new Slot(new SimpleContainer(1), 0, 154, 28));
        addSlots(new SimpleContainer(4), 0, 2, 2, 98, 18);
        for (int i = 0; i < 4; i++) addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18));
        addPlayerInventory(playerInventory, 8, 84);
        addSlot(new Slot(playerInventory, 40, 77, 62));
    }
}
