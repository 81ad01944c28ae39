/*
 * Checks how earned advancements become unlocked backpack slots. Only advancements with a display
 * count, and the slot count is that number divided by advancementsPerSlot, up to 54. The value
 * reaches the client's attachment, and a chat message and level-up sound follow a rise only after
 * a delay. Each test boots a fresh world through Game.start with its own server config.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

class AdvancementTest {
    /**
     * Splits the server's advancements by whether they have a display; only the displayed ones
     * feed the slot count.
     */
    private static List<AdvancementHolder> advancements(ServerPlayer player, boolean displayed) {
        return player.server.getAdvancements().getAllAdvancements().stream()
                .filter(a -> a.value().display().isPresent() == displayed).toList();
    }

    /**
     * Collects the system chat components the client has received, cast so their translation key
     * and arguments can be read.
     */
    private static List<MutableComponent> chat() {
        return Game.client().received.stream().filter(ClientboundSystemChatPacket.class::isInstance)
                .map(p -> (MutableComponent) ((ClientboundSystemChatPacket) p).content()).toList();
    }

    @Test
    void earningUnlocksSlotsSyncsThemAndAnnouncesTheRiseFiveSecondsLaterOnTheServerThread() throws Exception {
        // With 5 per slot, 12 displayed advancements give 12 / 5 = 2 slots.
        ServerPlayer player = Game.start("advancementsPerSlot = 5");
        List<AdvancementHolder> displayed = advancements(player, true);
        // Eleven were earned before the mod was there, so earning the twelfth recounts them all.
        displayed.subList(0, 11).forEach(a -> player.getAdvancements().getOrStartProgress(a).grantProgress());
        // Awarding the twelfth runs the award path, which has to recount all completed displayed
        // advancements, including the eleven granted around it.
        player.getAdvancements().award(displayed.get(11));
        // An advancement without a display must leave the count at 2.
        player.getAdvancements().award(advancements(player, false).get(0));
        assertEquals(2, Game.data(player).getUnlockedSlots());
        assertEquals(2, Game.data(Game.client().player).getUnlockedSlots());
        // No message yet, because the announcement is delayed.
        assertTrue(chat().isEmpty());

        // Revoking seven of the twelve leaves 5, and 5 / 5 = 1 slot; the client sees the lower
        // count after the dimension change.
        displayed.subList(5, 12).forEach(player.getAdvancements()::revoke);
        player.changeDimension(player.server.nether());
        assertEquals(1, Game.data(Game.client().player).getUnlockedSlots());

        // After more than five seconds the message is still absent until the server runs its
        // queued tasks, so the announcement is scheduled on the server thread.
        Thread.sleep(5600);
        assertTrue(chat().isEmpty());
        player.server.runAllTasks();
        assertEquals(1, chat().size());
        assertEquals("zendetia.progressive_inventory.info", chat().get(0).key());
        // The arguments are 12, the count at the rise rather than the 5 left now, and the total
        // number of displayed advancements.
        assertEquals(List.of(12, displayed.size()), List.of(chat().get(0).args()));
        assertEquals(List.of(SoundEvents.PLAYER_LEVELUP), Game.client().received.stream().filter(ClientboundSoundPacket.class::isInstance)
                .map(p -> ((ClientboundSoundPacket) p).sound().value()).toList());
    }

    @Test
    void onlyDisplayedAdvancementsCountUpTo54SlotsAndNoMessageReachesAPlayerWhoLeft() throws Exception {
        // Every hidden advancement plus nine displayed ones gives 9 / 5 = 1 slot, so the hidden
        // ones add nothing.
        ServerPlayer player = Game.start("advancementsPerSlot = 5");
        advancements(player, false).forEach(player.getAdvancements()::award);
        advancements(player, true).subList(0, 9).forEach(player.getAdvancements()::award);
        assertEquals(1, Game.data(player).getUnlockedSlots());

        ServerPlayer all = Game.start("advancementsPerSlot = 1");
        advancements(all, true).forEach(all.getAdvancements()::award);
        // With one per slot and every displayed advancement earned, the count stops at 54.
        assertEquals(54, Game.data(all).getUnlockedSlots());
        // The player leaves before the delayed task runs, so no chat reaches the client.
        all.server.getPlayerList().remove(all);
        Thread.sleep(5600);
        all.server.runAllTasks();
        assertTrue(chat().isEmpty());
    }
}
