/*
 * Client-to-server request to flip the pin on one slot of the sender's open menu, identified by
 * its menu slot index; PinManager.togglePin checks that index against the menu's range.
 */
package com.zendetia.progressive_inventory.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record TogglePinPayload(int menuSlotIndex) implements CustomPacketPayload {
    public static final Type<TogglePinPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("progressive_inventory", "toggle_pin"));

    /**
     * Sent as a VarInt, so small indices take one byte; negative values still encode and are
     * rejected on the server.
     */
    public static final StreamCodec<FriendlyByteBuf, TogglePinPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, TogglePinPayload::menuSlotIndex,
            TogglePinPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
