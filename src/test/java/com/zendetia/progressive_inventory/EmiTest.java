/*
 * Checks that EMI's recipe handlers offer backpack slots as ingredient sources. This holds in
 * menus that get the grid from their constructors and in a stonecutter once the grid is injected
 * by hand.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;
import com.zendetia.progressive_inventory.mixin.AbstractContainerMenuInvoker;
import com.zendetia.progressive_inventory.util.ProgressiveMenuHelper;

import dev.emi.emi.handler.CookingRecipeHandler;
import dev.emi.emi.handler.CraftingRecipeHandler;
import dev.emi.emi.handler.InventoryRecipeHandler;
import dev.emi.emi.handler.StonecuttingRecipeHandler;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.MenuType;

import org.junit.jupiter.api.Test;

class EmiTest {
    @Test
    void recipeHandlersTakeIngredientsFromTheBackpackToo() throws Exception {
        Game.start("");
        LocalPlayer player = Game.client().player;
        // Crafting, furnace and player inventory menus all carry the grid from their constructor
        // hooks.
        for (List<Slot> sources : List.of(new CraftingRecipeHandler().getInputSources(new CraftingMenu(1, player.getInventory())),
                new CookingRecipeHandler().getInputSources(MenuType.FURNACE.create(1, player.getInventory())),
                new InventoryRecipeHandler().getInputSources(player.inventoryMenu))) {
            // The 36 player inventory slots plus 54 backpack slots give 90 sources, and the last
            // one must be a backpack slot.
            assertEquals(90, sources.size());
            assertTrue(sources.get(89) instanceof ProgressiveSlot);
        }

        StonecutterMenu stonecutter = new StonecutterMenu(1, player.getInventory());
        player.containerMenu = stonecutter;
        // The stonecutter's constructor adds no grid, so its handler sees only the 36 inventory
        // slots.
        assertEquals(36, new StonecuttingRecipeHandler().getInputSources(stonecutter).size());
        ProgressiveMenuHelper.injectSlots((AbstractContainerMenuInvoker) stonecutter, player);
        // After injectSlots adds the 54, the same handler reports 36 + 54 = 90.
        assertEquals(90, new StonecuttingRecipeHandler().getInputSources(stonecutter).size());
    }
}
