// Stand-in for Minecraft's client entry point: loads the mods, starts an integrated server on a world folder and logs one player in with this client.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

public class Main {
    private static MinecraftServer server;

    public static void main(String[] args) throws Exception {
        // The real client entry point parses launch options and opens a game window; this one
        // takes only an optional world path.
        ServerPlayer player = start(Path.of(args.length > 0 ? args[0] : "run/world"));
        for (ModContainer mod : ModLoader.load()) System.out.println("Loaded mod " + mod.getModId());
        System.out.println("Player " + player.getUUID() + " logged in; on the server: " + player.saveWithoutId(new CompoundTag()));
        System.out.println("On its client: " + Minecraft.getInstance().player.saveWithoutId(new CompoundTag()));
        server.stop();
    }

    public static ServerPlayer start(Path world) throws Exception {
        ModLoader.load();
        if (server != null) server.stop();
        server = new MinecraftServer(world);
        server.start();
        return server.getPlayerList().placeNewPlayer(UUID.nameUUIDFromBytes("Dev".getBytes()), Minecraft.getInstance());
    }
}
