// Stand-in for EMI's InventoryRecipeHandler.
package dev.emi.emi.handler;

import java.util.List;

import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

public class InventoryRecipeHandler {
    public List<Slot> getInputSources(InventoryMenu menu) {
        int first = 9;
        return menu.slots.subList(first, first + 36);
    }
}
