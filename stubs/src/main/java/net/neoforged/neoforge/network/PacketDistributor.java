// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer sender = Minecraft.getInstance().connection.player;
        // Nothing goes over a connection: each payload is encoded, decoded and handed straight to
        // the registered handler within this call.
        deliver(payload, true, sender);
        for (CustomPacketPayload more : payloads) deliver(more, true, sender);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player receiver = player.connection.client == null ? null : player.connection.client.player;
        deliver(payload, false, receiver);
        for (CustomPacketPayload more : payloads) deliver(more, false, receiver);
    }

    public static void deliver(CustomPacketPayload payload, boolean toServer, Player receiver) {
        FriendlyByteBuf buffer = new FriendlyByteBuf().writeUtf(payload.type().id().toString());
        registration(payload.type().id(), toServer).codec().encode(buffer, payload);
        PayloadRegistrar.Registration<CustomPacketPayload> registration = registration(ResourceLocation.parse(buffer.readUtf()), toServer);
        CustomPacketPayload received = registration.codec().decode(buffer);
        if (receiver != null) registration.handler().accept(received, new IPayloadContext() {
            public Player player() { return receiver; }

            // The task runs at once on the calling thread, whereas NeoForge queues it onto the
            // main thread.
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                task.run();
                return CompletableFuture.completedFuture(null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static PayloadRegistrar.Registration<CustomPacketPayload> registration(ResourceLocation id, boolean toServer) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.PAYLOADS.get(id);
        if (registration == null || registration.toServer() != toServer)
            throw new IllegalStateException("Payload " + id + " is not registered to go to the " + (toServer ? "server" : "client"));
        return (PayloadRegistrar.Registration<CustomPacketPayload>) registration;
    }
}
