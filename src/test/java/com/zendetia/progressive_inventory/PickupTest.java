/*
 * Checks the pickup hook for ground items. A stack matching an item in an unlocked backpack slot
 * goes there, up to the stack limit, followed by the pickup stat, the post-pickup event and client
 * sync. Other stacks fall through to vanilla pickup. Items that vanilla refuses are refused by the
 * backpack as well.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class PickupTest {
    /**
     * Collects the original stack of each ItemEntityPickupEvent.Post; the listener is registered
     * once for the class, so a test clears the list before counting.
     */
    private static final List<ItemStack> POSTED = new ArrayList<>();

    static {
        NeoForge.EVENT_BUS.addListener(ItemEntityPickupEvent.Post.class, event -> POSTED.add(event.getOriginalStack()));
    }

    /**
     * Spawns an item entity at the origin, lets the caller change it before contact, then touches
     * the player to run pickup. The returned entity shows what was left.
     */
    private static ItemEntity drop(ServerPlayer player, ItemStack stack, Consumer<ItemEntity> setup) {
        ItemEntity item = new ItemEntity(player.level(), 0, 0, 0, stack);
        setup.accept(item);
        item.playerTouch(player);
        return item;
    }

    @Test
    void groundStackMatchingTheBackpackGoesIntoIt() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        // Two advancements at one per slot unlock backpack slots 0 and 1.
        Game.earn(player, 2);
        ItemStackHandler backpack = Game.data(player).getInventory();
        // 58 diamonds leave room for 6 more.
        backpack.setStackInSlot(0, new ItemStack(Items.DIAMOND, 58));
        // The dirt stack is already full.
        backpack.setStackInSlot(1, new ItemStack(Items.DIRT, 64));
        POSTED.clear();

        // All 4 fit (58 + 4 = 62), so the entity is removed.
        assertTrue(drop(player, new ItemStack(Items.DIAMOND, 4), item -> {}).isRemoved());
        // Of 10 only 2 fit (62 + 2 = 64), so 8 stay on the ground, and none of the rest spills
        // into the empty player inventory.
        ItemEntity rest = drop(player, new ItemStack(Items.DIAMOND, 10), item -> {});
        assertFalse(rest.isRemoved());
        assertEquals(8, rest.getItem().getCount());
        assertEquals(64, backpack.getStackInSlot(0).getCount());
        assertTrue(player.getInventory().isEmpty());
        // The stat counts only what moved, 4 + 2 = 6, while the post event gets the original
        // counts, 4 and 10.
        assertEquals(6, player.getStats().getValue(Stats.ITEM_PICKED_UP.get(Items.DIAMOND)));
        assertEquals(List.of(4, 10), POSTED.stream().map(ItemStack::getCount).toList());
        // The client's copy must show the full slot too.
        assertEquals(64, Game.data(Game.client().player).getInventory().getStackInSlot(0).getCount());
    }

    @Test
    void otherwiseVanillaPickupRuns() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 2);
        ItemStackHandler backpack = Game.data(player).getInventory();
        // Dirt sits in unlocked slot 0 and stone in slot 5, which is locked with only two
        // unlocked.
        backpack.setStackInSlot(0, new ItemStack(Items.DIRT, 1));
        backpack.setStackInSlot(5, new ItemStack(Items.STONE, 1));
        player.getInventory().setItem(0, new ItemStack(Items.DIRT, 1));

        drop(player, new ItemStack(Items.DIRT, 3), item -> {});
        drop(player, new ItemStack(Items.STONE, 2), item -> {});
        // The 3 dirt join the dirt already in player slot 0 (1 + 3 = 4), not the backpack, and the
        // stone goes to player slot 1.
        assertEquals(4, player.getInventory().getItem(0).getCount());
        assertEquals(2, player.getInventory().getItem(1).getCount());
        assertEquals(1, backpack.getStackInSlot(0).getCount());
        assertEquals(1, backpack.getStackInSlot(5).getCount());
    }

    @Test
    void delayedNearlyDespawnedOrForeignItemsAreRefused() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 1);
        Game.data(player).getInventory().setStackInSlot(0, new ItemStack(Items.DIAMOND, 1));
        // A pickup delay, a lifespan so short the item is nearly despawned, and a target other
        // than this player each block vanilla pickup. Each is tried with a stack that matches the
        // backpack and one that does not.
        List<Consumer<ItemEntity>> refusals = List.of(item -> item.setPickUpDelay(10), item -> item.lifespan = 19,
                item -> item.setTarget(UUID.randomUUID()));
        for (Consumer<ItemEntity> refusal : refusals) {
            for (ItemStack stack : List.of(new ItemStack(Items.DIAMOND, 1), new ItemStack(Items.STONE, 1)))
                assertEquals(1, drop(player, stack, refusal).getItem().getCount());
        }
        // Nothing moved: the backpack still holds one diamond and the player inventory is empty.
        assertEquals(1, Game.data(player).getInventory().getStackInSlot(0).getCount());
        assertTrue(player.getInventory().isEmpty());
    }
}
