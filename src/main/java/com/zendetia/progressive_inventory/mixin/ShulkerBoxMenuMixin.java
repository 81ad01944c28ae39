package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.util.ProgressiveMenuHelper;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ShulkerBoxMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ShulkerBoxMenu.class)
public abstract class ShulkerBoxMenuMixin {
    /**
     * At the constructor's tail the vanilla slots are in place, so the 54 progressive slots are
     * added after them, for the owner of the player inventory.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/Container;)V", at = @At("TAIL"))
    private void addProgressiveSlots(int containerId, Inventory playerInventory, Container container, CallbackInfo ci) {
        ProgressiveMenuHelper.injectSlots((AbstractContainerMenuInvoker) (Object) this, playerInventory.player);
    }
}
