// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Inventory;

/**
 * These types are plain constants here, never put in a registry as Minecraft's menu types are.
 */
public record MenuType<T extends AbstractContainerMenu>(BiFunction<Integer, Inventory, T> constructor) {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(ChestMenu::threeRows);
    public static final MenuType<ChestMenu> GENERIC_9x6 = new MenuType<>(ChestMenu::sixRows);
    public static final MenuType<DispenserMenu> GENERIC_3x3 = new MenuType<>(DispenserMenu::new);
    public static final MenuType<HopperMenu> HOPPER = new MenuType<>(HopperMenu::new);
    public static final MenuType<ShulkerBoxMenu> SHULKER_BOX = new MenuType<>(ShulkerBoxMenu::new);
    public static final MenuType<CraftingMenu> CRAFTING = new MenuType<>(CraftingMenu::new);
    public static final MenuType<FurnaceMenu> FURNACE = new MenuType<>(FurnaceMenu::new);

    public T create(int containerId, Inventory inventory) {
        return constructor.apply(containerId, inventory);
    }
}
