// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    private final Map<UUID, CompoundTag> savedPlayers = new HashMap<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }

    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        PlayerAdvancements progress = advancements.computeIfAbsent(player.getUUID(), id -> new PlayerAdvancements());
        progress.setPlayer(player);
        return progress;
    }

    public ServerPlayer placeNewPlayer(UUID uuid, Minecraft client) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), uuid);
        if (savedPlayers.containsKey(uuid)) player.load(savedPlayers.get(uuid));
        player.connection = new ServerGamePacketListenerImpl(player, client);
        if (client != null) client.handleLogin(player.connection);
        players.add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void remove(ServerPlayer player) {
        // Keeps the save only in memory and posts no logout event, unlike Minecraft's save to disk
        // and NeoForge's PlayerLoggedOutEvent.
        savedPlayers.put(player.getUUID(), player.saveWithoutId(new CompoundTag()));
        players.remove(player);
    }

    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getUUID());
        if (server.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            for (int i = 0; i < old.getInventory().getContainerSize(); i++) player.getInventory().setItem(i, old.getInventory().getItem(i));
        }
        // The death flag is always true here, while Minecraft passes it from the respawn call,
        // false when returning from the End.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        player.connection = old.connection;
        player.connection.player = player;
        players.set(players.indexOf(old), player);
        if (player.connection.client != null) player.connection.client.handleRespawn();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
