package com.zendetia.progressive_inventory.mixin;

import com.zendetia.progressive_inventory.util.ProgressiveMenuHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {
    /**
     * At the constructor's tail the vanilla slots are in place, so the 54 progressive slots are
     * added after them, for the owner of the player inventory.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/entity/player/Inventory;ZLnet/minecraft/world/entity/player/Player;)V", at = @At("TAIL"))
    private void addProgressiveSlots(Inventory playerInventory, boolean active, Player owner, CallbackInfo ci) {
        ProgressiveMenuHelper.injectSlots((AbstractContainerMenuInvoker) (Object) this, playerInventory.player);
    }
}
