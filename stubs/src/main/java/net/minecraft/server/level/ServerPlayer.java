// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private final StatsCounter stats = new StatsCounter();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, Level level, UUID uuid) {
        super(level, uuid);
        this.server = server;
    }

    public PlayerAdvancements getAdvancements() { return server.getPlayerList().getPlayerAdvancements(this); }
    public StatsCounter getStats() { return stats; }
    @Override public void awardStat(Stat<?> stat, int amount) { stats.increment(stat, amount); }
    public void sendSystemMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message)); }

    public void openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) closeContainer();
        // The counter never wraps here, while Minecraft cycles container ids from 1 to 100.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        if (connection.client != null) connection.client.handleOpenScreen(containerMenu.getType(), containerMenu.containerId);
        NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this));
    }

    public void closeContainer() {
        // Skips Minecraft's close packet to the client and the menu's removed callback.
        NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this));
        containerMenu = inventoryMenu;
    }

    public void die() {
        List<ItemEntity> drops = new ArrayList<>();
        if (!server.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            for (int i = 0; i < getInventory().getContainerSize(); i++)
                if (!getInventory().getItem(i).isEmpty()) drops.add(new ItemEntity(level(), getX(), getY(), getZ(), getInventory().removeItemNoUpdate(i)));
        }
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, drops)).isCanceled()) drops.forEach(level()::addFreshEntity);
    }

    public void changeDimension(Level destination) {
        setLevel(destination);
        if (connection.client != null) connection.client.handleRespawn();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }
}
