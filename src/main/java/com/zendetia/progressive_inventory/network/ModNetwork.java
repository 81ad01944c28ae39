/*
 * Registers four custom payloads under the progressive_inventory namespace and routes each to a
 * handler: two server-to-client syncs (progressive data and pinned menu slots) and two
 * client-to-server requests (sort and toggle pin). register must be called with the mod event bus
 * so the RegisterPayloadHandlersEvent listener is attached before that event fires. Each handler
 * defers its work through enqueueWork so it runs on the game thread rather than the network
 * thread.
 */
package com.zendetia.progressive_inventory.network;

import com.zendetia.progressive_inventory.client.SlotPinManager;
import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.util.PinManager;
import com.zendetia.progressive_inventory.util.Sorter;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork {
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModNetwork::onRegisterPayloadHandler);
    }

    private static void onRegisterPayloadHandler(final RegisterPayloadHandlersEvent event) {
        // The registrar's namespace matches the namespace in every payload TYPE id registered
        // below.
        final PayloadRegistrar registrar = event.registrar("progressive_inventory");

        registrar.playToClient(
                SyncDataPayload.TYPE,
                SyncDataPayload.STREAM_CODEC,
                ModNetwork::handleSyncData
        );

        registrar.playToServer(
                SortPayload.TYPE,
                SortPayload.STREAM_CODEC,
                ModNetwork::handleSort
        );

        registrar.playToServer(
                TogglePinPayload.TYPE,
                TogglePinPayload.STREAM_CODEC,
                ModNetwork::handleTogglePin
        );

        registrar.playToClient(
                SyncPinsPayload.TYPE,
                SyncPinsPayload.STREAM_CODEC,
                ModNetwork::handleSyncPins
        );
    }

    private static void handleSyncData(final SyncDataPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // Overwrites the receiving player's progressive attachment from the sent tag via
            // deserializeNBT, passing the player's registry access along with it.
            player.getData(ModAttachments.PROGRESSIVE_DATA).deserializeNBT(player.registryAccess(), payload.data());
        });
    }

    private static void handleSort(final SortPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // The payload carries nothing; sorting works from the sender's open menu and stored
            // pin sets, as laid out in Sorter.
            Sorter.sortProgressiveInventory(context.player());
        });
    }

    private static void handleTogglePin(final TogglePinPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // PinManager needs a ServerPlayer, so any other player type is ignored.
            if (player instanceof ServerPlayer serverPlayer) {
                PinManager.togglePin(serverPlayer, payload.menuSlotIndex());
            }
        });
    }

    private static void handleSyncPins(final SyncPinsPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Hands the server's list of pinned menu slot indices to the client-side
            // SlotPinManager.
            SlotPinManager.setPinnedMenuSlots(payload.pinnedMenuSlots());
        });
    }
}
