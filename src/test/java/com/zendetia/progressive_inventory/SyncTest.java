/*
 * Checks that after a respawn, and again after a dimension change, the client holds a new player
 * object. That object's progressive data must still pass Game.assertFilled for four earned
 * advancements.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class SyncTest {
    @Test
    void aFreshClientPlayerGetsTheWholeDataAfterRespawnAndDimensionChange() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1\nkeepItems = \"SAVE\"");
        Game.earn(player, 4);
        Game.fill(Game.data(player));

        LocalPlayer before = Game.client().player;
        player = player.server.getPlayerList().respawn(player);
        // Proves that the check below runs on a new client object, not on one that kept its data.
        assertNotSame(before, Game.client().player);
        Game.assertFilled(Game.data(Game.client().player), 4);

        before = Game.client().player;
        player.changeDimension(player.server.nether());
        assertNotSame(before, Game.client().player);
        Game.assertFilled(Game.data(Game.client().player), 4);
    }
}
