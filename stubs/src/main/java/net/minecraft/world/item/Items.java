// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", 64);
    public static final Item COBBLESTONE = register("cobblestone", 64);
    public static final Item DIAMOND = register("diamond", 64);
    public static final Item DIRT = register("dirt", 64);
    public static final Item STONE = register("stone", 64);

    private static Item register(String name, int maxStackSize) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(maxStackSize));
    }
}
