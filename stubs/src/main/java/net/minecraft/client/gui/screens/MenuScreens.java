// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;

public class MenuScreens {
    public static Screen create(AbstractContainerMenu menu) {
        if (menu instanceof ChestMenu chest) return new ContainerScreen(chest);
        if (menu instanceof CraftingMenu crafting) return new CraftingScreen(crafting);
        if (menu instanceof FurnaceMenu furnace) return new FurnaceScreen(furnace);
        if (menu instanceof DispenserMenu dispenser) return new DispenserScreen(dispenser);
        if (menu instanceof HopperMenu hopper) return new HopperScreen(hopper);
        if (menu instanceof ShulkerBoxMenu shulker) return new ShulkerBoxScreen(shulker);
        // Minecraft looks up a factory per MenuType and, lacking one, logs a warning rather than
        // throwing.
        throw new IllegalArgumentException("No screen for " + menu);
    }
}
