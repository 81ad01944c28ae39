/*
 * Empty client-to-server request asking the server to sort the sender's inventories; it has no
 * fields.
 */
package com.zendetia.progressive_inventory.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SortPayload() implements CustomPacketPayload {
    public static final Type<SortPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("progressive_inventory", "sort"));

    /**
     * A unit codec writes no bytes and decodes to this one shared instance.
     */
    public static final StreamCodec<FriendlyByteBuf, SortPayload> STREAM_CODEC = StreamCodec.unit(new SortPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
