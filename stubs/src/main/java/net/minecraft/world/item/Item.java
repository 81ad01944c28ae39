// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    private final int maxStackSize;

    /**
     * Takes the stack size directly; Minecraft's Item takes Item.Properties.
     */
    public Item(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getDefaultMaxStackSize() { return maxStackSize; }
}
