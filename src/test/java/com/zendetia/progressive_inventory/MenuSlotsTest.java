/*
 * Checks where the 54 backpack slots land in menus. They are appended after all vanilla slots and
 * indexed 0 to 53. They are laid out in a six-column grid to the left of the panel and take items
 * only when unlocked. They appear in each hooked menu on server and client, and nowhere else, such
 * as the stonecutter.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class MenuSlotsTest {
    @Test
    void chestMenuEndsWith54BackpackSlotsThatTakeItemsOnlyWhenUnlocked() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        // At one per slot, two advancements unlock backpack slots 0 and 1.
        Game.earn(player, 2);
        player.openMenu(new ChestBlockEntity());
        AbstractContainerMenu menu = player.containerMenu;
        // A single chest has 27 slots, followed by the 36 player inventory slots, so the backpack
        // starts at menu index 63.
        assertEquals(27 + 36 + 54, menu.slots.size());
        for (int i = 0; i < 54; i++) assertEquals(i, ((ProgressiveSlot) menu.slots.get(63 + i)).getSlotIndex());

        menu.setCarried(new ItemStack(Items.STONE, 5));
        // Backpack slot 2 is locked, so the click leaves all 5 stone on the cursor.
        menu.clicked(63 + 2, 0, player);
        assertEquals(5, menu.getCarried().getCount());
        // Backpack slot 1 is unlocked and takes all 5.
        menu.clicked(63 + 1, 0, player);
        assertTrue(menu.getCarried().isEmpty());
        assertEquals(5, Game.data(player).getInventory().getStackInSlot(1).getCount());
    }

    @Test
    void everyPanelMenuGetsTheBackpackGridOnBothSidesAndNoOtherMenuDoes() throws Exception {
        ServerPlayer player = Game.start("");
        Inventory inventory = player.getInventory();
        // Both constructors of each menu type are listed, so the grid must appear whichever one
        // builds the menu; the server and client inventory menus cover both sides.
        List<AbstractContainerMenu> menus = List.of(player.inventoryMenu, Game.client().player.inventoryMenu,
                new ChestMenu(MenuType.GENERIC_9x3, 1, inventory, new SimpleContainer(9), 1), MenuType.GENERIC_9x6.create(1, inventory),
                new CraftingMenu(1, inventory), new CraftingMenu(1, inventory, ContainerLevelAccess.NULL),
                new FurnaceMenu(1, inventory), new FurnaceMenu(1, inventory, new SimpleContainer(3), new SimpleContainerData(4)),
                new DispenserMenu(1, inventory), new DispenserMenu(1, inventory, new SimpleContainer(9)),
                new HopperMenu(1, inventory), new HopperMenu(1, inventory, new SimpleContainer(5)),
                new ShulkerBoxMenu(1, inventory), new ShulkerBoxMenu(1, inventory, new SimpleContainer(27)));
        for (AbstractContainerMenu menu : menus) {
            List<Slot> backpack = menu.slots.subList(menu.slots.size() - 54, menu.slots.size());
            for (int i = 0; i < 54; i++) {
                ProgressiveSlot slot = (ProgressiveSlot) backpack.get(i);
                // Slot i sits in column i % 6 and row i / 6, 18 pixels apart, from x -118 and y 7;
                // slot 13 is in column 1, row 2, so x = -118 + 18 = -100 and y = 7 + 36 = 43.
                assertEquals(List.of(i, -118 + i % 6 * 18, 7 + i / 6 * 18), List.of(slot.getSlotIndex(), slot.x, slot.y));
            }
            // No backpack slot may appear before the last 54.
            assertFalse(menu.slots.subList(0, menu.slots.size() - 54).stream().anyMatch(ProgressiveSlot.class::isInstance));
        }
        // The stonecutter is not hooked, so it gets no grid.
        assertFalse(new StonecutterMenu(1, inventory).slots.stream().anyMatch(ProgressiveSlot.class::isInstance));
    }
}
