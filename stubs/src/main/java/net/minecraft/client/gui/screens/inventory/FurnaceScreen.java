// Stand-in for Minecraft's FurnaceScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.FurnaceMenu;

/**
 * Takes only the menu, where Minecraft's FurnaceScreen also takes the player inventory and a
 * title.
 */
public class FurnaceScreen extends AbstractFurnaceScreen<FurnaceMenu> {
    public FurnaceScreen(FurnaceMenu menu) { super(menu); }
}
