// Stand-in for EMI's CookingRecipeHandler.
package dev.emi.emi.handler;

import java.util.List;

import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.Slot;

public class CookingRecipeHandler {
    public List<Slot> getInputSources(AbstractFurnaceMenu menu) {
        int first = 3;
        return menu.slots.subList(first, first + 36);
    }
}
