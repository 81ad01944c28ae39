package com.zendetia.progressive_inventory.config;

import com.zendetia.progressive_inventory.KeepItemsMode;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * SERVER config, read per world from serverconfig/progressive-inventory.toml when the server
 * starts.
 */
public class ProgressiveConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.EnumValue<KeepItemsMode> KEEP_ITEMS = BUILDER
            .comment("What a death does to the progressive inventory: DEFAULT follows the keepInventory game rule, DROP drops its stacks, SAVE keeps them")
            .defineEnum("keepItems", KeepItemsMode.DEFAULT);

    /**
     * At least 1, since the unlock count is divided by it.
     */
    public static final ModConfigSpec.IntValue ADVANCEMENTS_PER_SLOT = BUILDER
            .comment("Displayed advancements needed for each unlocked slot")
            .defineInRange("advancementsPerSlot", 5, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
