// Stand-in for EMI's CraftingRecipeHandler.
package dev.emi.emi.handler;

import java.util.List;

import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;

public class CraftingRecipeHandler {
    public List<Slot> getInputSources(CraftingMenu menu) {
        int first = 10;
        return menu.slots.subList(first, first + 36);
    }
}
