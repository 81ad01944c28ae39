package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.data.ProgressiveData;

import java.util.Set;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class SyncTest {
    private static void assertClientHoldsTheData() {
        ProgressiveData client = Game.data(Game.client().player);
        assertEquals(7, client.getInventory().getStackInSlot(3).getCount());
        assertEquals(4, client.getUnlockedSlots());
        assertEquals(Set.of(2), client.getPinnedProgressiveSlots());
        assertEquals(Set.of(10), client.getPinnedPlayerInvSlots());
    }

    @Test
    void aFreshClientPlayerGetsTheWholeDataAfterRespawnAndDimensionChange() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1\nkeepItems = \"SAVE\"");
        Game.earn(player, 4);
        ProgressiveData data = Game.data(player);
        data.getInventory().setStackInSlot(3, new ItemStack(Items.STONE, 7));
        data.setProgressiveSlotPinned(2, true);
        data.setPlayerInvSlotPinned(10, true);

        LocalPlayer before = Game.client().player;
        player = player.server.getPlayerList().respawn(player);
        assertNotSame(before, Game.client().player);
        assertClientHoldsTheData();

        before = Game.client().player;
        player.changeDimension(player.server.nether());
        assertNotSame(before, Game.client().player);
        assertClientHoldsTheData();
    }
}
