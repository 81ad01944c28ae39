/*
 * Mod entry point whose constructor wires everything at load. It hooks the attachment types and
 * network handlers onto the mod event bus and subscribes an Events instance to the game-wide
 * NeoForge bus. It also registers the server config under its own file name.
 */
package com.zendetia.progressive_inventory;

import com.zendetia.progressive_inventory.config.ProgressiveConfig;
import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.events.Events;
import com.zendetia.progressive_inventory.network.ModNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(ProgressiveInventory.MODID)
public class ProgressiveInventory {
    public static final String MODID = "progressive_inventory";

    public ProgressiveInventory(IEventBus modEventBus, ModContainer modContainer) {
        // ATTACHMENTS must be attached to the mod bus here so its entries exist when registration
        // fires; PROGRESSIVE_DATA and CONTAINER_PINNED_SLOTS only resolve after that.
        ModAttachments.ATTACHMENTS.register(modEventBus);
        ModNetwork.register(modEventBus);

        NeoForge.EVENT_BUS.register(new Events());

        // SERVER type, so the values come from the server side's copy of
        // progressive-inventory.toml rather than each client's.
        modContainer.registerConfig(ModConfig.Type.SERVER, ProgressiveConfig.SPEC, "progressive-inventory.toml");
    }
}
