package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.data.ProgressiveData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Boots the mod in the stand-in host, as the README's start does, on a fresh world with the given server config. */
public final class Game {
    public static ServerPlayer start(String serverConfig) throws Exception {
        Path world = Files.createTempDirectory("world");
        Files.createDirectories(world.resolve("serverconfig"));
        Files.writeString(world.resolve("serverconfig/progressive-inventory.toml"), serverConfig);
        return Main.start(world);
    }

    public static Minecraft client() {
        return Minecraft.getInstance();
    }

    public static ProgressiveData data(Player player) {
        return player.getData(ModAttachments.PROGRESSIVE_DATA);
    }

    /** Puts 7 stone in backpack slot 3 and pins backpack slot 2 and inventory slot 10. */
    public static ProgressiveData fill(ProgressiveData data) {
        data.getInventory().setStackInSlot(3, new ItemStack(Items.STONE, 7));
        data.setProgressiveSlotPinned(2, true);
        data.setPlayerInvSlotPinned(10, true);
        return data;
    }

    public static void assertFilled(ProgressiveData data, int unlocked) {
        assertEquals("7 minecraft:stone", data.getInventory().getStackInSlot(3).toString());
        assertEquals(unlocked, data.getUnlockedSlots());
        assertEquals(Set.of(2), data.getPinnedProgressiveSlots());
        assertEquals(Set.of(10), data.getPinnedPlayerInvSlots());
    }

    /** Earns the first {@code count} displayed advancements. */
    public static void earn(ServerPlayer player, int count) {
        player.server.getAdvancements().getAllAdvancements().stream()
                .filter(a -> a.value().display().isPresent()).limit(count)
                .forEach(player.getAdvancements()::award);
    }

    /** Moves the mouse over the slot of the open screen, renders, and left-clicks it, with Alt held or not. */
    public static void click(Slot slot, boolean alt) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) client().screen;
        int x = screen.getGuiLeft() + slot.x + 8;
        int y = screen.getGuiTop() + slot.y + 8;
        screen.render(new GuiGraphics(), x, y, 0);
        if (alt) client().keyPress(342, 56);
        client().mouseClick(x, y, 0);
        client().keyRelease(342);
    }
}
