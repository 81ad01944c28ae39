/*
 * Checks sorting from the client key binding through to the server. The sort key works only on a
 * container screen, and it follows a rebinding. One SortPayload sorts the backpack, the player's
 * main inventory and the open container around their pinned slots, and pinned stacks are topped
 * up. Crafting grids are skipped.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.zendetia.progressive_inventory.client.ClientModEvents;
import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.network.SortPayload;
import com.zendetia.progressive_inventory.util.ContainerPinHelper;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class SortTest {
    /**
     * GLFW key code for Tab. The stub getKey matches on this code alone whenever it is not -1.
     */
    private static final int TAB = 258;
    private static final int R = 82;

    private static void put(Container container, int index, Item item, int count) {
        container.setItem(index, new ItemStack(item, count));
    }

    private static List<String> contents(Container container, int from, int to) {
        // Renders each stack as its count and item id, such as 3 minecraft:stone. from is
        // inclusive and to is exclusive.
        return IntStream.range(from, to).mapToObj(i -> container.getItem(i).toString()).toList();
    }

    @Test
    void sortKeyOnAContainerScreenSortsOnTheServerAndCanBeRebound() throws Exception {
        ServerPlayer player = Game.start("");
        ChestBlockEntity chest = new ChestBlockEntity();
        put(chest, 0, Items.STONE, 3);
        put(chest, 5, Items.DIRT, 1);
        player.openMenu(chest);
        // True means the press was handled. The stone at 0 and the dirt at 5 end up packed into
        // slots 0 and 1, dirt first.
        assertTrue(Game.client().keyPress(TAB, 15));
        assertEquals(List.of("1 minecraft:dirt", "3 minecraft:stone"), contents(chest, 0, 2));

        chest.clearContent();
        put(chest, 0, Items.STONE, 3);
        put(chest, 5, Items.DIRT, 1);
        // A plain screen is not a container screen, so the sort key goes unhandled there.
        Game.client().setScreen(new Screen() {});
        assertFalse(Game.client().keyPress(TAB, 15));
        player.openMenu(chest);
        // SORT_KEY is static and shared, so the finally block restores Tab for later tests even if
        // an assertion fails.
        try {
            ClientModEvents.SORT_KEY.setKey(InputConstants.getKey(R, 19));
            // Once the key is rebound, Tab no longer sorts and the dirt stays in slot 5.
            assertFalse(Game.client().keyPress(TAB, 15));
            assertEquals("1 minecraft:dirt", chest.getItem(5).toString());
            assertTrue(Game.client().keyPress(R, 19));
            assertEquals(List.of("1 minecraft:dirt", "3 minecraft:stone"), contents(chest, 0, 2));
        } finally {
            ClientModEvents.SORT_KEY.setKey(InputConstants.getKey(TAB, 15));
        }
    }

    @Test
    void sortPayloadSortsBackpackMainInventoryAndChestAroundPinnedSlots() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 4);
        ProgressiveData data = Game.data(player);
        ItemStackHandler backpack = data.getInventory();
        backpack.setStackInSlot(0, new ItemStack(Items.STONE, 40));
        backpack.setStackInSlot(1, new ItemStack(Items.DIRT, 5));
        backpack.setStackInSlot(2, new ItemStack(Items.STONE, 30));
        backpack.setStackInSlot(4, new ItemStack(Items.COBBLESTONE, 1));
        data.setProgressiveSlotPinned(3, true);
        put(player.getInventory(), 0, Items.STONE, 1);
        put(player.getInventory(), 9, Items.DIRT, 2);
        put(player.getInventory(), 10, Items.STONE, 5);
        put(player.getInventory(), 20, Items.DIRT, 3);
        data.setPlayerInvSlotPinned(20, true);
        ChestBlockEntity chest = new ChestBlockEntity();
        put(chest, 0, Items.STONE, 1);
        put(chest, 4, Items.DIAMOND, 3);
        put(chest, 7, Items.STONE, 2);
        ContainerPinHelper.setPinned(chest, 0, true);
        player.openMenu(chest);

        PacketDistributor.sendToServer(new SortPayload());
        // Stone 40 and 30 merge into a full 64 plus 6, with dirt first. Pinned slot 3 stays empty
        // and slot 4 keeps its cobblestone.
        assertEquals(List.of("5 minecraft:dirt", "64 minecraft:stone", "6 minecraft:stone", "0 minecraft:air", "1 minecraft:cobblestone"),
                IntStream.range(0, 5).mapToObj(i -> backpack.getStackInSlot(i).toString()).toList());
        assertEquals("1 minecraft:stone", player.getInventory().getItem(0).toString());
        // The 2 dirt from slot 9 join the 3 pinned dirt in slot 20, making 5, and the stone moves
        // up to slot 9.
        assertEquals(List.of("5 minecraft:stone", "0 minecraft:air"), contents(player.getInventory(), 9, 11));
        assertEquals("5 minecraft:dirt", player.getInventory().getItem(20).toString());
        // Likewise the 2 stone from slot 7 top up pinned slot 0 to 3, and then the diamonds move
        // to slot 1.
        assertEquals(List.of("3 minecraft:stone", "3 minecraft:diamond", "0 minecraft:air"), contents(chest, 0, 3));
    }

    @Test
    void sortReachesTheOpenHopperButNoCraftingGrid() throws Exception {
        ServerPlayer player = Game.start("");
        SimpleContainer hopper = new SimpleContainer(5);
        put(hopper, 4, Items.DIRT, 1);
        player.openMenu((id, inventory, p) -> new HopperMenu(id, inventory, hopper));
        PacketDistributor.sendToServer(new SortPayload());
        assertEquals("1 minecraft:dirt", hopper.getItem(0).toString());

        player.openMenu((id, inventory, p) -> new CraftingMenu(id, inventory));
        // In CraftingMenu, slot 0 is the result and slot 1 is the first grid slot, so this gives
        // the grid container.
        Container grid = player.containerMenu.slots.get(1).container;
        put(grid, 4, Items.DIRT, 1);
        PacketDistributor.sendToServer(new SortPayload());
        // The dirt stays in grid slot 4, so the crafting grid was not sorted.
        assertEquals("1 minecraft:dirt", grid.getItem(4).toString());
    }
}
