// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final List<Packet> received = new CopyOnWriteArrayList<>();
    private final Set<Integer> keysDown = new HashSet<>();
    public LocalPlayer player;
    public Screen screen;
    public ServerGamePacketListenerImpl connection;

    public static Minecraft getInstance() { return INSTANCE; }
    public boolean isKeyDown(int keyCode) { return keysDown.contains(keyCode); }
    public void keyRelease(int keyCode) { keysDown.remove(keyCode); }

    public void handleLogin(ServerGamePacketListenerImpl connection) {
        this.connection = connection;
        received.clear();
        handleRespawn();
    }

    public void handleRespawn() {
        setScreen(null);
        player = new LocalPlayer(new Level(null), connection.player.getUUID());
    }

    public void handleOpenScreen(MenuType<?> type, int containerId) {
        player.containerMenu = type.create(containerId, player.getInventory());
        setScreen(MenuScreens.create(player.containerMenu));
    }

    public void setScreen(Screen next) {
        if (screen != null) NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
        screen = next;
        // Every screen gets a fixed 427 by 240 size here, whereas Minecraft sizes it from the
        // scaled game window.
        if (next != null) next.init(this, 427, 240);
    }

    public boolean keyPress(int keyCode, int scanCode) {
        keysDown.add(keyCode);
        // Only the Pre event is posted; the game also posts ScreenEvent.KeyPressed.Post when the
        // screen leaves the key unhandled.
        return screen != null && (NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode, scanCode)).isCanceled() || screen.keyPressed(keyCode, scanCode, 0));
    }

    public boolean mouseClick(double mouseX, double mouseY, int button) {
        return screen != null && (NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, button)).isCanceled() || screen.mouseClicked(mouseX, mouseY, button));
    }
}
