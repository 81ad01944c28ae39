/*
 * Server-to-client payload listing the menu slot indices (Slot.index) pinned in external
 * containers of the player's open menu, as built by MenuSyncHelper.sendPinSync.
 */
package com.zendetia.progressive_inventory.network;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncPinsPayload(List<Integer> pinnedMenuSlots) implements CustomPacketPayload {
    public static final Type<SyncPinsPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("progressive_inventory", "sync_pins"));

    /**
     * Writes the list length followed by each index as a fixed four-byte int; an empty list is
     * valid and sends just the length.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncPinsPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT.apply(ByteBufCodecs.list()), SyncPinsPayload::pinnedMenuSlots,
            SyncPinsPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
