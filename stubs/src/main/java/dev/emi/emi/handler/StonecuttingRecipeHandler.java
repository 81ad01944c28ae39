// Stand-in for EMI's StonecuttingRecipeHandler.
package dev.emi.emi.handler;

import java.util.List;

import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.inventory.Slot;

public class StonecuttingRecipeHandler {
    public List<Slot> getInputSources(StonecutterMenu menu) {
        int first = 2;
        return menu.slots.subList(first, first + 36);
    }
}
