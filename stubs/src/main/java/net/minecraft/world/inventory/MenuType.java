// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public record MenuType<T extends AbstractContainerMenu>(BiFunction<Integer, Inventory, T> constructor) {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>((id, inv) -> ChestMenu.threeRows(id, inv, new SimpleContainer(27)));
    public static final MenuType<ChestMenu> GENERIC_9x6 = new MenuType<>((id, inv) -> ChestMenu.sixRows(id, inv, new SimpleContainer(54)));
    public static final MenuType<DispenserMenu> GENERIC_3x3 = new MenuType<>((id, inv) -> new DispenserMenu(id, inv, new SimpleContainer(9)));
    public static final MenuType<HopperMenu> HOPPER = new MenuType<>((id, inv) -> new HopperMenu(id, inv, new SimpleContainer(5)));
    public static final MenuType<ShulkerBoxMenu> SHULKER_BOX = new MenuType<>((id, inv) -> new ShulkerBoxMenu(id, inv, new SimpleContainer(27)));
    public static final MenuType<CraftingMenu> CRAFTING = new MenuType<>(CraftingMenu::new);
    public static final MenuType<FurnaceMenu> FURNACE = new MenuType<>((id, inv) -> new FurnaceMenu(id, inv, new SimpleContainer(3)));

    public T create(int containerId, Inventory inventory) {
        return constructor.apply(containerId, inventory);
    }
}
