// Stand-in for Minecraft's server side of a player's connection; its client is attached in the same JVM, or absent.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    public final Minecraft client;

    public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client) {
        this.player = player;
        this.client = client;
    }

    public void send(Packet packet) { if (client != null) client.received.add(packet); }
    public void handleCustomPayload(CustomPacketPayload payload) { PacketDistributor.deliver(payload, true, player); }

    public void handleContainerClick(int containerId, int slotId, int button) {
        // Checks only the container id, while Minecraft also checks that the menu is still valid,
        // the slot range and the state id.
        if (player.containerMenu.containerId == containerId) player.containerMenu.clicked(slotId, button, player);
    }
}
