/*
 * Checks that backpack contents, the unlocked count and pins survive a logout and login, and that
 * chest pins travel through block entity save and load. It also checks ProgressiveData's NBT round
 * trip, including a tag without pin entries.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.util.ContainerPinHelper;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class PersistenceTest {
    /**
     * An empty lookup provider built from no registries, passed to every save and load in this
     * class.
     */
    private static final HolderLookup.Provider PROVIDER = HolderLookup.Provider.create(Stream.empty());

    @Test
    void backpackAndPinsSurviveLogoutAndLogin() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 4);
        Game.fill(Game.data(player));
        player.server.getPlayerList().remove(player);
        // Rejoining with the same UUID lets the saved player data load back onto the new player.
        ServerPlayer back = player.server.getPlayerList().placeNewPlayer(player.getUUID(), Game.client());
        Game.assertFilled(Game.data(back), 4);
        Game.assertFilled(Game.data(Game.client().player), 4);
    }

    @Test
    void chestPinsSurviveSaveAndLoad() {
        ChestBlockEntity chest = new ChestBlockEntity();
        ContainerPinHelper.setPinned(chest, 7, true);
        ChestBlockEntity loaded = new ChestBlockEntity();
        // The pins have to ride along in the chest's saved tag to reach the freshly built chest.
        loaded.loadWithComponents(chest.saveWithoutMetadata(PROVIDER), PROVIDER);
        assertEquals(Set.of(7), ContainerPinHelper.getPinnedIndices(loaded));
    }

    @Test
    void serializedDataReadsBackAndATagWithoutPinsClearsThem() {
        ProgressiveData data = Game.fill(new ProgressiveData());
        data.setUnlockedSlots(4);
        ProgressiveData read = new ProgressiveData();
        read.deserializeNBT(PROVIDER, data.serializeNBT(PROVIDER));
        Game.assertFilled(read, 4);

        // A tag with only UnlockedSlots clears both pin sets.
        CompoundTag withoutPins = new CompoundTag();
        withoutPins.putInt("UnlockedSlots", 2);
        read.deserializeNBT(PROVIDER, withoutPins);
        assertTrue(read.getPinnedProgressiveSlots().isEmpty() && read.getPinnedPlayerInvSlots().isEmpty());
        // The inventory still holds the 7 stone from the earlier read, so a tag without inventory
        // leaves the stacks as they were.
        assertEquals(7, read.getInventory().getStackInSlot(3).getCount());
    }
}
