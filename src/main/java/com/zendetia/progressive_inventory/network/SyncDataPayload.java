/*
 * Server-to-client payload carrying a player's progressive data as a single CompoundTag under the
 * sync_data id; ModNetwork.handleSyncData applies it on arrival.
 */
package com.zendetia.progressive_inventory.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncDataPayload(CompoundTag data) implements CustomPacketPayload {
    public static final Type<SyncDataPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("progressive_inventory", "sync_data"));

    /**
     * Encodes the record as its single compound tag field; decoding reads the tag back and passes
     * it to the record constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncDataPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.COMPOUND_TAG, SyncDataPayload::data,
            SyncDataPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
