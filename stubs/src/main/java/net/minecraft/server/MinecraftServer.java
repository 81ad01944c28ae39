// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ModConfig;

public class MinecraftServer {
    private final Path worldFolder;
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final GameRules gameRules = new GameRules();
    private final Level overworld = new Level(this);
    private final Level nether = new Level(this);

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    public void start() throws Exception { ModConfig.loadConfigs(ModConfig.Type.SERVER, worldFolder.resolve("serverconfig")); }
    public void stop() { playerList.getPlayers().forEach(playerList::remove); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public GameRules getGameRules() { return gameRules; }
    public Level overworld() { return overworld; }
    public Level nether() { return nether; }
}
