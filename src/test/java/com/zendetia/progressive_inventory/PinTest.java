/*
 * Checks slot pinning. Alt-clicks on the client toggle pins for backpack, player inventory and
 * chest slots on both sides, and the server refuses locked or out-of-range indices. Chest pins are
 * stored on each half of a double chest and shown to every viewer. Compound-container indices
 * split onto the halves.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.client.SlotPinManager;
import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.network.TogglePinPayload;
import com.zendetia.progressive_inventory.util.ContainerPinHelper;
import com.zendetia.progressive_inventory.util.PinManager;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class PinTest {
    /**
     * Six flags in fixed order: backpack slot 0 on the server and the client, player inventory
     * slot 9 on the server and the client, chest slot 4 on the block entity, and chest slot 4 as
     * the client sees it.
     */
    private static boolean[] pins(ServerPlayer player, ChestBlockEntity chest) {
        ProgressiveData server = Game.data(player);
        ProgressiveData client = Game.data(Game.client().player);
        return new boolean[] {server.getPinnedProgressiveSlots().contains(0), client.getPinnedProgressiveSlots().contains(0),
                server.getPinnedPlayerInvSlots().contains(9), client.getPinnedPlayerInvSlots().contains(9),
                ContainerPinHelper.isPinned(chest, 4), SlotPinManager.isExternalPinned(4)};
    }

    @Test
    void altClickTogglesPinsOnClientAndServerAndClosingClearsChestPins() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        // Slots 0 and 1 of the backpack are unlocked.
        Game.earn(player, 2);
        ChestBlockEntity chest = new ChestBlockEntity();
        chest.setItem(4, new ItemStack(Items.DIRT, 2));
        player.openMenu(chest);
        // In this chest menu, 0 to 26 are the chest, 27 is the first main-inventory slot (player
        // index 9), and 63 onward is the backpack.
        List<Slot> slots = Game.client().player.containerMenu.slots;

        // Menu slot 65 is backpack slot 2, which is locked, so Alt-clicking it sets none of the
        // six flags.
        Game.click(slots.get(65), true);
        assertArrayEquals(new boolean[6], pins(player, chest));
        // Menu slot 63 is backpack slot 0.
        Game.click(slots.get(63), true);
        Game.click(slots.get(27), true);
        Game.click(slots.get(4), true);
        // Each pin shows up on the server, the client and the chest entity.
        assertArrayEquals(new boolean[] {true, true, true, true, true, true}, pins(player, chest));
        // Alt-clicks only toggle pins; none of them picked up the chest's dirt.
        assertTrue(player.containerMenu.getCarried().isEmpty());

        // A plain click on the pinned chest slot still takes its 2 dirt, so a pin does not stop
        // the player using the slot.
        Game.click(slots.get(4), false);
        assertEquals("2 minecraft:dirt", player.containerMenu.getCarried().toString());
        // Closing the screen drops the client's view of chest pins.
        Game.client().setScreen(null);
        assertFalse(SlotPinManager.isExternalPinned(4));
    }

    @Test
    void pinsOnADoubleChestLandOnItsHalvesAndReachEveryViewer() throws Exception {
        ServerPlayer player = Game.start("");
        ChestBlockEntity left = new ChestBlockEntity();
        ChestBlockEntity right = new ChestBlockEntity();
        // A six-row menu over a CompoundContainer of the two halves; each openMenu builds a new
        // menu over the same halves.
        MenuProvider doubleChest = (id, inventory, p) -> ChestMenu.sixRows(id, inventory, new CompoundContainer(left, right));
        player.openMenu(doubleChest);
        // Index 30 is past the left half's 27 slots, so it lands on right-half index 30 - 27 = 3.
        PacketDistributor.sendToServer(new TogglePinPayload(30));
        assertEquals(Set.of(), ContainerPinHelper.getPinnedIndices(left));
        assertEquals(Set.of(3), ContainerPinHelper.getPinnedIndices(right));

        // A second player opens the same chest and pins index 5 on the left half, and the first
        // player's client sees that pin as well as 30.
        ServerPlayer other = player.server.getPlayerList().placeNewPlayer(UUID.randomUUID(), null);
        other.openMenu(doubleChest);
        other.connection.handleCustomPayload(new TogglePinPayload(5));
        assertEquals(Set.of(5), ContainerPinHelper.getPinnedIndices(left));
        assertTrue(SlotPinManager.isExternalPinned(5) && SlotPinManager.isExternalPinned(30));

        Game.client().setScreen(null);
        // Reopening after the close reloads both pins from the halves.
        player.openMenu(doubleChest);
        assertTrue(SlotPinManager.isExternalPinned(5) && SlotPinManager.isExternalPinned(30));
    }

    @Test
    void serverRefusesLockedBackpackSlotsAndIndicesOutsideTheMenu() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 1);
        // The open menu is the inventory menu, whose last 54 slots are the backpack, so size - 54
        // is backpack slot 0 and size - 53 is backpack slot 1.
        int size = player.containerMenu.slots.size();
        // -1 and size fall outside the menu, and size - 53 is locked with one slot unlocked, so
        // none of them pins anything.
        for (int index : new int[] {-1, size, size - 53}) PinManager.togglePin(player, index);
        assertTrue(Game.data(player).getPinnedProgressiveSlots().isEmpty());
        PinManager.togglePin(player, size - 54);
        // Inventory-menu slot 9 maps to player inventory index 9.
        PinManager.togglePin(player, 9);
        assertEquals(Set.of(0), Game.data(player).getPinnedProgressiveSlots());
        assertEquals(Set.of(9), Game.data(player).getPinnedPlayerInvSlots());
    }

    @Test
    void compoundIndicesSplitAcrossTheHalves() {
        ChestBlockEntity left = new ChestBlockEntity();
        ChestBlockEntity right = new ChestBlockEntity();
        CompoundContainer both = new CompoundContainer(left, right);
        // Compound indices 0 to 26 go to the left half and higher ones to the right at index - 27,
        // so 26 stays 26 on the left and 27 becomes 0 on the right.
        ContainerPinHelper.setPinned(both, 26, true);
        ContainerPinHelper.setPinned(both, 27, true);
        ContainerPinHelper.setPinned(right, 10, true);
        assertEquals(Set.of(26), ContainerPinHelper.getPinnedIndices(left));
        assertEquals(Set.of(0, 10), ContainerPinHelper.getPinnedIndices(right));
        // Reading through the compound adds 27 to right-half indices, so the right's 10 shows as
        // 37.
        assertEquals(Set.of(26, 27, 37), ContainerPinHelper.getPinnedIndices(both));
        assertTrue(ContainerPinHelper.isPinned(both, 37));
        // The compound contains the right half, so the two overlap; the two halves share nothing.
        assertTrue(ContainerPinHelper.containersOverlap(both, right));
        assertFalse(ContainerPinHelper.containersOverlap(left, right));
    }
}
