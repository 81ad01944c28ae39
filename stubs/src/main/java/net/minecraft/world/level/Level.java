// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean isClientSide;
    private final MinecraftServer server;
    private final List<Entity> entities = new ArrayList<>();

    public Level(MinecraftServer server) {
        this.server = server;
        this.isClientSide = server == null;
    }

    public MinecraftServer getServer() { return server; }
    /**
     * This goes through the server, so on a client-side level, where the server is null, it
     * throws, unlike Minecraft's.
     */
    public GameRules getGameRules() { return server.getGameRules(); }
    public List<Entity> getAllEntities() { return entities; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
