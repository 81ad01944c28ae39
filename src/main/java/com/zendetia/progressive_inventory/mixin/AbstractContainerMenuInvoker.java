/*
 * Lets code outside a menu subclass cast any container menu to this interface and append a slot
 * through the menu's protected slot-adding method.
 */
package com.zendetia.progressive_inventory.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor zum öffentlichen Aufruf von der geschützten addSlot-Methode.
 */
@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuInvoker {
    @Invoker("addSlot")
    Slot invokeAddSlot(Slot slot);
}
