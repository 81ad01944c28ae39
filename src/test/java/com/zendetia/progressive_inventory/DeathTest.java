package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.data.ProgressiveData;

import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.Test;

class DeathTest {
    /** Dies with 5 diamonds in backpack slot 2; returns the diamonds left in the world and those the respawned player holds. */
    private static int[] dieAndRespawn(String keepItems, boolean keepInventory) throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1\nkeepItems = \"" + keepItems + "\"");
        player.server.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(keepInventory);
        Game.earn(player, 3);
        ProgressiveData data = Game.data(player);
        data.getInventory().setStackInSlot(2, new ItemStack(Items.DIAMOND, 5));
        data.setProgressiveSlotPinned(1, true);
        data.setPlayerInvSlotPinned(12, true);
        player.die();
        ServerPlayer respawned = player.server.getPlayerList().respawn(player);

        for (ProgressiveData kept : new ProgressiveData[] {Game.data(respawned), Game.data(Game.client().player)}) {
            assertEquals(3, kept.getUnlockedSlots());
            assertEquals(Set.of(1), kept.getPinnedProgressiveSlots());
            assertEquals(Set.of(12), kept.getPinnedPlayerInvSlots());
        }
        int dropped = player.level().getAllEntities().stream().mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
        return new int[] {dropped, Game.data(respawned).getInventory().getStackInSlot(2).getCount()};
    }

    @Test
    void keepItemsDecidesWhatDeathDoesToTheBackpack() throws Exception {
        assertArrayEquals(new int[] {5, 0}, dieAndRespawn("DROP", true));
        assertArrayEquals(new int[] {0, 5}, dieAndRespawn("SAVE", false));
        assertArrayEquals(new int[] {5, 0}, dieAndRespawn("DEFAULT", false));
        assertArrayEquals(new int[] {0, 5}, dieAndRespawn("DEFAULT", true));
    }
}
