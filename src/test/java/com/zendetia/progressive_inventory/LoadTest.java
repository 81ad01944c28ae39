/*
 * Checks that starting the game registers, under the mod's namespace, the two attachment types,
 * four network payloads, the single config file and the client sort key.
 */
package com.zendetia.progressive_inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.zendetia.progressive_inventory.client.ClientModEvents;
import com.zendetia.progressive_inventory.data.ModAttachments;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ProgressiveInventory.MODID, path);
    }

    @Test
    void loadingRegistersAttachmentsPayloadsConfigAndSortKey() throws Exception {
        Game.start("");
        // assertSame requires the registry entry to be the very instance the holder returns, not
        // an equal one.
        assertSame(ModAttachments.PROGRESSIVE_DATA.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(id("progressive_data")));
        assertSame(ModAttachments.CONTAINER_PINNED_SLOTS.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(id("container_pinned_slots")));
        for (String payload : List.of("sync_data", "sort", "toggle_pin", "sync_pins"))
            assertTrue(PayloadRegistrar.PAYLOADS.containsKey(id(payload)), payload);
        // The list must be exactly one file, so any extra or missing registered config fails here.
        assertEquals(List.of("progressive-inventory.toml"), ModConfig.CONFIGS.stream().map(ModConfig::fileName).toList());
        assertTrue(Game.client().options.keyMappings.contains(ClientModEvents.SORT_KEY));
    }
}
