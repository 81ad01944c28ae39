/*
 * Declares the sort key binding and registers it on the client mod bus, listed under the inventory
 * category in controls. ClientEvents reads SORT_KEY while a container screen is open.
 */
package com.zendetia.progressive_inventory.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zendetia.progressive_inventory.ProgressiveInventory;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(modid = ProgressiveInventory.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    /**
     * The default is a raw GLFW key code, and a player can rebind it without code changes.
     */
    public static final KeyMapping SORT_KEY = new KeyMapping(
            "key.progressive_inventory.sort",
            InputConstants.Type.KEYSYM,
            258, // Tab
            "key.categories.inventory"
    );

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(SORT_KEY);
    }
}
