/*
 * Event handlers that keep each player's progressive inventory (the PROGRESSIVE_DATA attachment,
 * holding an ItemStackHandler and an unlocked-slot count) in step with advancements, death,
 * respawn and item pickups. The unlocked count is recomputed from completed advancements on
 * advancement earned, login, respawn and dimension change, and the serialized data is pushed to
 * the client with SyncDataPayload. On death, onPlayerDrops and onPlayerClone apply the same
 * keep-items rule, so items are dropped exactly when they are not copied to the respawned player.
 * The pickup handler routes an item into progressive slots only when a matching stack already sits
 * in an unlocked progressive slot and not in the vanilla inventory.
 */
package com.zendetia.progressive_inventory.events;

import com.zendetia.progressive_inventory.KeepItemsMode;
import com.zendetia.progressive_inventory.config.ProgressiveConfig;
import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.network.SyncDataPayload;
import com.zendetia.progressive_inventory.util.MenuSyncHelper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state of its own; every handler reads the player's attachment and the config values at
 * the moment it runs.
 */
public class Events {
    @SubscribeEvent
    public void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The whole advancement list is rescanned on each earned advancement, so the count
            // also covers advancements granted while the handler was not running.
            updateUnlockedSlots(player);
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The recount syncs only when the count changes, so a full sync follows anyway to give
            // the client the inventory contents after login.
            updateUnlockedSlots(player);
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            PacketDistributor.sendToPlayer(player, new SyncDataPayload(data.serializeNBT(player.registryAccess())));
        }
    }

    @SubscribeEvent
    public void onPlayerDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The mode is read on each death, so a config change applies from the next death on.
            KeepItemsMode mode = ProgressiveConfig.KEEP_ITEMS.get();

            // If SAVE, don't drop items (they will be kept by onPlayerClone)
            if (mode == KeepItemsMode.SAVE) {
                return;
            }

            // If DEFAULT, check gamerule
            if (mode == KeepItemsMode.DEFAULT &&
                    player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
                return; // Gamerule will be handled by onPlayerClone
            }

            // If DROP, or if gamerule is false in DEFAULT mode - drop items
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);

            // Every handler slot is scanned, not just unlocked ones, so items left in slots past
            // the current unlocked count drop too.
            for (int i = 0; i < data.getInventory().getSlots(); i++) {
                ItemStack stack = data.getInventory().getStackInSlot(i);
                if (!stack.isEmpty()) {
                    // Copies are dropped because the originals stay in the dead player's data,
                    // which onPlayerClone still reads.
                    ItemEntity itemEntity = new ItemEntity(
                            player.level(),
                            player.getX(), player.getY(), player.getZ(),
                            stack.copy()
                    );
                    event.getDrops().add(itemEntity);
                }
            }

            // Do not clear the inventory - onPlayerClone will handle it
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // Only death clones are handled here; other clones pass through untouched.
        if (event.getEntity() instanceof ServerPlayer newPlayer && event.isWasDeath()) {
            KeepItemsMode mode = ProgressiveConfig.KEEP_ITEMS.get();
            ServerPlayer oldPlayer = (ServerPlayer) event.getOriginal();
            // Mirrors onPlayerDrops: for example, DEFAULT with keepInventory false gives false
            // here, the same case in which the drops were added, so no item is both dropped and
            // kept.
            boolean shouldKeepItems = false;

            // Determine whether items should be kept
            if (mode == KeepItemsMode.SAVE) {
                shouldKeepItems = true;
            } else if (mode == KeepItemsMode.DEFAULT &&
                    newPlayer.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
                shouldKeepItems = true;
            }

            ProgressiveData newData = newPlayer.getData(ModAttachments.PROGRESSIVE_DATA);
            ProgressiveData oldData = oldPlayer.getData(ModAttachments.PROGRESSIVE_DATA);


            // Items: copy only if shouldKeepItems is true
            if (shouldKeepItems) {
                // The loop runs over the old handler's slot count, so the new handler must have at
                // least as many slots.
                for (int i = 0; i < oldData.getInventory().getSlots(); i++) {
                    newData.getInventory().setStackInSlot(i, oldData.getInventory().getStackInSlot(i).copy());
                }
            } else {
                // Otherwise - ensure the new inventory is empty
                for (int i = 0; i < newData.getInventory().getSlots(); i++) {
                    // Clearing every slot keeps the respawned player from holding items that were
                    // just dropped.
                    newData.getInventory().setStackInSlot(i, ItemStack.EMPTY);
                }
            }

            // ALWAYS copy other important data
            newData.setUnlockedSlots(oldData.getUnlockedSlots());

            // Copy pinned slots
            for (int index : oldData.getPinnedProgressiveSlots()) {
                // Pins are only ever set to true here; pins already present on the new data are
                // left as they are.
                newData.setProgressiveSlotPinned(index, true);
            }
            for (int index : oldData.getPinnedPlayerInvSlots()) {
                newData.setPlayerInvSlotPinned(index, true);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The unlocked count is recomputed after respawn, and then the full data is sent
            // because the inventory may have been cleared by onPlayerClone.
            updateUnlockedSlots(player);
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            PacketDistributor.sendToPlayer(player, new SyncDataPayload(data.serializeNBT(player.registryAccess())));
        }
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The client is resynced after a dimension change.
            updateUnlockedSlots(player);
            ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
            PacketDistributor.sendToPlayer(player, new SyncDataPayload(data.serializeNBT(player.registryAccess())));
        }
    }

    @SubscribeEvent
    public void onItemPickup(ItemEntityPickupEvent.Pre event) {
        ItemEntity itemEntity = event.getItemEntity();

        // Refusing items that still have a pickup delay stops the manual insertion below from
        // bypassing that delay.
        if (itemEntity.hasPickUpDelay()) {
            event.setCanPickup(TriState.FALSE);
            return;
        }

        // Items with no target, or with this player as target, go on; items targeted at someone
        // else fall to the refusal at the end.
        if (itemEntity.getTarget() == null || itemEntity.getTarget().equals(event.getPlayer().getUUID())) {
            // Items with under 20 ticks of lifespan left are refused outright.
            if (itemEntity.lifespan - itemEntity.getAge() < 20) {
                event.setCanPickup(TriState.FALSE);
                return;
            }

            if (event.getPlayer() instanceof ServerPlayer player) {
                ItemStack pickupStack = itemEntity.getItem();

                // If the item is already in the player's inventory, do not process
                boolean hasInPlayer = false;
                // Any matching stack in the vanilla inventory ends the handler without setting
                // canPickup, so vanilla pickup takes over unchanged.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    if (ItemStack.isSameItemSameComponents(player.getInventory().getItem(i), pickupStack)) {
                        hasInPlayer = true;
                        break;
                    }
                }
                if (hasInPlayer) return;

                ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
                ItemStackHandler handler = data.getInventory();
                int unlocked = data.getUnlockedSlots();

                boolean hasInProgressive = false;
                // Only unlocked slots count as a match, so items sitting in locked slots never
                // attract pickups.
                for (int i = 0; i < unlocked; i++) {
                    if (ItemStack.isSameItemSameComponents(handler.getStackInSlot(i), pickupStack)) {
                        hasInProgressive = true;
                        break;
                    }
                }

                // If NOT in player and NOT in Progressive - do nothing (collect normally)
                if (!hasInProgressive) return;

                // Insert manually into the progressive inventory
                ItemStack remainder = pickupStack.copy();

                // Try inserting into unlocked slots
                for (int i = 0; i < unlocked; i++) {
                    // Each real (non-simulated) insert returns what did not fit, and that
                    // remainder is fed to the next slot; for example, 10 items with slot 0 at 60
                    // of 64 leave 6, which then go into an empty slot 1.
                    remainder = handler.insertItem(i, remainder, false);
                    if (remainder.isEmpty()) break;
                }

                // If something fit
                if (remainder.getCount() != pickupStack.getCount()) {
                    // Create a copy for the Event (it needs to know how many were picked up)
                    ItemStack originalStackCopy = pickupStack.copy();

                    // Calculate how many items actually entered the inventory
                    int amountToTake = originalStackCopy.getCount() - remainder.getCount();

                    // 1. Remove items from the world/entity
                    player.take(itemEntity, amountToTake);

                    // Update the entity on the ground (what remains is left)
                    if (remainder.isEmpty()) {
                        itemEntity.discard();
                    } else {
                        itemEntity.setItem(remainder);
                    }

                    // 2. Post event
                    EventHooks.fireItemPickupPost(itemEntity, player, originalStackCopy);

                    // 3. Stats (Statistics)
                    player.awardStat(Stats.ITEM_PICKED_UP.get(pickupStack.getItem()), amountToTake);

                    // 4. Pickup triggers
                    player.onItemPickup(itemEntity);

                    // --- SYNCHRONIZATION ---
                    PacketDistributor.sendToPlayer(player, new SyncDataPayload(data.serializeNBT(player.registryAccess())));

                    // Pickup already handled, stop the vanilla one
                    event.setCanPickup(TriState.FALSE);
                }
            }
        } else {
            // Items targeted at another player are refused.
            event.setCanPickup(TriState.FALSE);
        }
    }

    /**
     * Unlocked slots are the completed advancements that have a display, divided by
     * ADVANCEMENTS_PER_SLOT with integer division and capped at 54; for example, 37 earned with 5
     * per slot gives 7.
     */
    private void updateUnlockedSlots(ServerPlayer player) {
        int earnedCount = 0;
        int totalCount = 0;

        for (AdvancementHolder advancementHolder : player.server.getAdvancements().getAllAdvancements()) {
            // Advancements without a display are left out of both counts, so earned and total only
            // cover the ones shown in the message.
            if (advancementHolder.value().display().isPresent()) {
                totalCount++;
                if (player.getAdvancements().getOrStartProgress(advancementHolder).isDone()) {
                    earnedCount++;
                }
            }
        }

        int newUnlocked = Math.min(54, earnedCount / ProgressiveConfig.ADVANCEMENTS_PER_SLOT.get());

        ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);
        int currentUnlocked = data.getUnlockedSlots();

        // The stored count follows any change, including a decrease, and a sync is sent only when
        // the count changes.
        if (currentUnlocked != newUnlocked) {
            data.setUnlockedSlots(newUnlocked);
            PacketDistributor.sendToPlayer(player, new SyncDataPayload(data.serializeNBT(player.registryAccess())));

            // The message and sound are sent only when slots are gained, not when they are lost.
            if (newUnlocked > currentUnlocked) {
                // These final copies let the delayed lambda capture the counts as they were at the
                // time of the check.
                final int displayEarned = earnedCount;
                final int displayTotal = totalCount;
                // The message and sound follow 5 seconds later, handed back to the server thread;
                // the player may have left by then, hence the check.
                CompletableFuture.delayedExecutor(5, TimeUnit.SECONDS, player.server).execute(() -> {
                    if (player.getServer() == null || player.getServer().getPlayerList().getPlayer(player.getUUID()) == null) {
                        return;
                    }
                    MutableComponent messageText = Component.translatable("zendetia.progressive_inventory.info",
                            displayEarned,
                            displayTotal
                    );
                    player.sendSystemMessage(messageText);
                    // The level-up sound goes over this player's connection at their position, so
                    // only this player hears it.
                    player.connection.send(new ClientboundSoundPacket(
                            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.PLAYER_LEVELUP),
                            SoundSource.PLAYERS,
                            player.getX(),
                            player.getY(),
                            player.getZ(),
                            1.0f,
                            1.0f,
                            player.getRandom().nextLong()
                    ));
                });
            }
        }
    }

    @SubscribeEvent
    public void onContainerOpen(PlayerContainerEvent.Open event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Pin state is resent each time this player opens a container.
            MenuSyncHelper.sendPinSync(player);
        }
    }
}
