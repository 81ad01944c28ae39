// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ModConfig;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Path worldFolder;
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final GameRules gameRules = new GameRules();
    private final Level overworld = new Level(this);
    private final Level nether = new Level(this);

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    /**
     * Only loads SERVER configs from the world's serverconfig folder, where Minecraft's startup
     * also loads the worlds.
     */
    public void start() throws Exception { ModConfig.loadConfigs(ModConfig.Type.SERVER, worldFolder.resolve("serverconfig")); }
    /**
     * Only removes each player, without the saving that Minecraft's shutdown does.
     */
    public void stop() { playerList.getPlayers().forEach(playerList::remove); }
    // Work handed over from other threads waits for the server thread, which runs it on its next tick.
    public void execute(Runnable task) { tasks.add(task); }
    public void runAllTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public GameRules getGameRules() { return gameRules; }
    public Level overworld() { return overworld; }
    public Level nether() { return nether; }
}
