package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.util.ContainerPinHelper;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class PersistenceTest {
    private static final HolderLookup.Provider PROVIDER = HolderLookup.Provider.create(Stream.empty());

    private static void assertBackpack(ProgressiveData data) {
        assertEquals(Items.DIAMOND, data.getInventory().getStackInSlot(1).getItem());
        assertEquals(4, data.getInventory().getStackInSlot(1).getCount());
        assertEquals(2, data.getUnlockedSlots());
        assertEquals(Set.of(1), data.getPinnedProgressiveSlots());
        assertEquals(Set.of(11), data.getPinnedPlayerInvSlots());
    }

    @Test
    void backpackAndPinsSurviveLogoutAndLogin() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 2);
        ProgressiveData data = Game.data(player);
        data.getInventory().setStackInSlot(1, new ItemStack(Items.DIAMOND, 4));
        data.setProgressiveSlotPinned(1, true);
        data.setPlayerInvSlotPinned(11, true);
        PlayerList players = player.server.getPlayerList();
        players.remove(player);

        ServerPlayer back = players.placeNewPlayer(player.getUUID(), Game.client());
        assertBackpack(Game.data(back));
        assertBackpack(Game.data(Game.client().player));
    }

    @Test
    void chestPinsSurviveSaveAndLoad() {
        ChestBlockEntity chest = new ChestBlockEntity();
        ContainerPinHelper.setPinned(chest, 7, true);
        ChestBlockEntity loaded = new ChestBlockEntity();
        loaded.loadWithComponents(chest.saveWithoutMetadata(PROVIDER), PROVIDER);
        assertEquals(Set.of(7), ContainerPinHelper.getPinnedIndices(loaded));
    }

    @Test
    void serializedDataReadsBackAndATagWithoutPinsClearsThem() {
        ProgressiveData data = new ProgressiveData();
        data.getInventory().setStackInSlot(1, new ItemStack(Items.DIAMOND, 4));
        data.setUnlockedSlots(2);
        data.setProgressiveSlotPinned(1, true);
        data.setPlayerInvSlotPinned(11, true);
        ProgressiveData read = new ProgressiveData();
        read.deserializeNBT(PROVIDER, data.serializeNBT(PROVIDER));
        assertBackpack(read);

        CompoundTag withoutPins = new CompoundTag();
        withoutPins.putInt("UnlockedSlots", 2);
        read.deserializeNBT(PROVIDER, withoutPins);
        assertTrue(read.getPinnedProgressiveSlots().isEmpty());
        assertTrue(read.getPinnedPlayerInvSlots().isEmpty());
        assertEquals(4, read.getInventory().getStackInSlot(1).getCount());
    }
}
