/*
 * Renders seven container screens for a client player with three advancements earned, one backpack
 * slot pinned and one inventory slot pinned. The recording GuiGraphics stub lets the test compare
 * each screen's whole draw list, in order, with a list built from the menu's own slots. That list
 * holds a backpack panel left of the screen, a lock overlay on each backpack slot from index 3 up,
 * and a translucent fill on each pinned slot.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

import org.junit.jupiter.api.Test;

class ScreenTest {
    /**
     * Maps a bare name into the mod's GUI texture folder, so locked_slot becomes
     * textures/gui/locked_slot.png.
     */
    private static ResourceLocation texture(String name) {
        return ResourceLocation.fromNamespaceAndPath(ProgressiveInventory.MODID, "textures/gui/" + name + ".png");
    }

    @Test
    void theSevenScreensDrawThePanelLocksAndPinTints() throws Exception {
        ServerPlayer player = Game.start("advancementsPerSlot = 1");
        Game.earn(player, 3);
        LocalPlayer client = Game.client().player;
        // Pins are set on the client copy of the data, not on the server player's.
        Game.data(client).setProgressiveSlotPinned(1, true);
        Game.data(client).setPlayerInvSlotPinned(9, true);
        Inventory inventory = client.getInventory();
        List<AbstractContainerScreen<?>> screens = List.of(new InventoryScreen(client), new ContainerScreen(MenuType.GENERIC_9x6.create(1, inventory)),
                new CraftingScreen(MenuType.CRAFTING.create(1, inventory)), new FurnaceScreen(MenuType.FURNACE.create(1, inventory)),
                new DispenserScreen(MenuType.GENERIC_3x3.create(1, inventory)), new HopperScreen(MenuType.HOPPER.create(1, inventory)),
                new ShulkerBoxScreen(MenuType.SHULKER_BOX.create(1, inventory)));
        for (AbstractContainerScreen<?> screen : screens) {
            // setScreen runs init, which sets the left and top used below. The 176 by 166
            // inventory screen in a 427 by 240 area gets 125 and 37, which puts the panel at x -1.
            Game.client().setScreen(screen);
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            int left = screen.getGuiLeft();
            int top = screen.getGuiTop();
            // The panel must come first, because the list comparison also checks order.
            List<Record> expected = new ArrayList<>(List.of(new GuiGraphics.Blit(texture("6x9backpack"), left - 126, top, 122, 174)));
            for (Slot slot : screen.getMenu().slots) {
                if (slot instanceof ProgressiveSlot backpack && backpack.getSlotIndex() >= 3)
                    expected.add(new GuiGraphics.Blit(texture("locked_slot"), left + slot.x - 1, top + slot.y - 1, 18, 18));
                // The identity check on the player's inventory stops slot 9 of other containers,
                // such as the chest, from counting as pinned.
                boolean pinned = slot instanceof ProgressiveSlot backpack ? backpack.getSlotIndex() == 1 : slot.container == inventory && slot.getSlotIndex() == 9;
                if (pinned) expected.add(new GuiGraphics.Fill(left + slot.x, top + slot.y, left + slot.x + 16, top + slot.y + 16, 0x40000000));
            }
            // One panel, 51 locked backpack slots and two pinned slots.
            assertEquals(1 + 51 + 2, expected.size());
            assertEquals(expected, graphics.drawn, screen.getClass().getSimpleName());
        }
    }
}
