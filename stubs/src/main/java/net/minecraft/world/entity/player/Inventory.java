// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(41);
        this.player = player;
    }

    // Fills matching stacks, then empty slots, of the hotbar and main inventory; the stack shrinks by what fit.
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack here = getItem(i);
                if (pass == 0 ? !ItemStack.isSameItemSameComponents(here, stack) : !here.isEmpty()) continue;
                ItemStack moved = stack.split(stack.getMaxStackSize() - here.getCount());
                if (here.isEmpty()) setItem(i, moved);
                else here.grow(moved.getCount());
            }
        }
        return stack.isEmpty();
    }
}
