/*
 * Checks what death does to the backpack under each keepItems mode and keepInventory rule. In all
 * four cases the unlocked count and both pin sets must survive respawn on the server and the
 * client.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.data.ProgressiveData;

import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.Test;

class DeathTest {
    /** Dies with 7 stone in the backpack; returns the stone left in the world and the stone the respawned player holds. */
    private static int[] dieAndRespawn(String keepItems, boolean keepInventory) throws Exception {
        // At 1 per slot, the 4 advancements earned below unlock slots 0 to 3, so slot 3, where
        // Game.fill puts the stone, is unlocked.
        ServerPlayer player = Game.start("advancementsPerSlot = 1\nkeepItems = \"" + keepItems + "\"");
        player.server.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(keepInventory);
        Game.earn(player, 4);
        Game.fill(Game.data(player));
        player.die();
        ServerPlayer respawned = player.server.getPlayerList().respawn(player);

        // The same checks run on the respawned server player and on the client's copy.
        for (ProgressiveData kept : new ProgressiveData[] {Game.data(respawned), Game.data(Game.client().player)}) {
            assertEquals(4, kept.getUnlockedSlots());
            assertEquals(Set.of(2), kept.getPinnedProgressiveSlots());
            assertEquals(Set.of(10), kept.getPinnedPlayerInvSlots());
        }
        // Every entity left in the old level is cast to ItemEntity, so only dropped items are
        // expected there; their counts sum to what the death dropped.
        int dropped = player.level().getAllEntities().stream().mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
        return new int[] {dropped, Game.data(respawned).getInventory().getStackInSlot(3).getCount()};
    }

    @Test
    void keepItemsDecidesWhatDeathDoesToTheBackpack() throws Exception {
        // DROP drops even with keepInventory on, SAVE keeps even with it off, and DEFAULT follows
        // the game rule.
        assertArrayEquals(new int[] {7, 0}, dieAndRespawn("DROP", true));
        assertArrayEquals(new int[] {0, 7}, dieAndRespawn("SAVE", false));
        assertArrayEquals(new int[] {7, 0}, dieAndRespawn("DEFAULT", false));
        assertArrayEquals(new int[] {0, 7}, dieAndRespawn("DEFAULT", true));
    }
}
