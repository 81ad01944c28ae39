/*
 * Hooks the constructor shared by the furnace-style menus so that, once vanilla has laid out its
 * slots, the 54-slot backpack grid is appended through ProgressiveMenuHelper.injectSlots. The grid
 * belongs to the player who owns the passed inventory.
 */
package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.util.ProgressiveMenuHelper;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets the abstract base, so each subclass that runs this constructor gets the grid from this
 * one injection. The descriptor has to match the base constructor's parameter list exactly for the
 * injection to apply.
 */
@Mixin(AbstractFurnaceMenu.class)
public abstract class AbstractFurnaceMenuMixin {
    /**
     * At the constructor's tail the vanilla slots are in place, so the 54 progressive slots are
     * added after them, for the owner of the player inventory.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/inventory/MenuType;Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/inventory/RecipeBookType;ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/Container;Lnet/minecraft/world/inventory/ContainerData;)V", at = @At("TAIL"))
    private void addProgressiveSlots(MenuType<?> type, RecipeType<? extends AbstractCookingRecipe> recipeType, RecipeBookType recipeBookType, int containerId,
                                     Inventory playerInventory, Container container, ContainerData data, CallbackInfo ci) {
        // The cast goes through Object because the compiler sees this as the mixin class, while at
        // runtime it is the menu, which also implements AbstractContainerMenuInvoker. The owner
        // comes from playerInventory because this constructor takes no player parameter.
        ProgressiveMenuHelper.injectSlots((AbstractContainerMenuInvoker) (Object) this, playerInventory.player);
    }
}
