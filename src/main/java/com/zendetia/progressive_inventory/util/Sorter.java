/*
 * Sorts a player's items on request in up to three independent regions: the unlocked progressive
 * slots, player inventory indices 9 to 35, and, for chest, shulker box, dispenser and hopper
 * menus, the external container. Each region goes through sortSingleHandler, which leaves pinned
 * slots in place, tops up pinned stacks from loose items, orders the rest by item registry id,
 * merges equal neighbours and refills unpinned slots from the region's start. Player inventory
 * indices 0 to 8 and other menu types' containers are left as they are.
 */
package com.zendetia.progressive_inventory.util;

import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.data.ProgressiveData;
import com.zendetia.progressive_inventory.inventory.ProgressiveSlot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class Sorter {

    public static void sortProgressiveInventory(Player player) {
        AbstractContainerMenu menu = player.containerMenu;
        ProgressiveData data = player.getData(ModAttachments.PROGRESSIVE_DATA);

        // Sort progressive section
        IItemHandlerModifiable progHandler = data.getInventory();
        int unlocked = data.getUnlockedSlots();
        // Progressive indices 0 through unlocked - 1 are sorted; locked slots beyond them are not
        // touched.
        sortSingleHandler(progHandler, 0, unlocked, data.getPinnedProgressiveSlots());

        // Sort player main inventory (slots 9-35; hotbar is excluded)
        IItemHandlerModifiable playerInvHandler = new InvWrapper(player.getInventory());
        // endSlot is exclusive, so 36 stops at index 35; pinned indices are raw player inventory
        // indices.
        sortSingleHandler(playerInvHandler, 9, 36, data.getPinnedPlayerInvSlots());

        if (menu != null) {
            Container externalContainer = null;

            if (menu instanceof ChestMenu chest) {
                // ChestMenu exposes its container directly, including the compound container of a
                // double chest.
                externalContainer = chest.getContainer();
            } else if (menu instanceof ShulkerBoxMenu || menu instanceof DispenserMenu || menu instanceof HopperMenu) {
                // These menus are scanned for the first slot that is neither a player inventory
                // slot nor a ProgressiveSlot, and that slot's container is the one sorted.
                for (Slot s : menu.slots) {
                    if (s.container != player.getInventory() && !(s instanceof ProgressiveSlot)) {
                        externalContainer = s.container;
                        break;
                    }
                }
            }

            if (externalContainer != null) {
                // For a compound container, second-half pins come back already offset, matching
                // the wrapper's slot numbering.
                Set<Integer> pinnedExternal = ContainerPinHelper.getPinnedIndices(externalContainer);
                InvWrapper externalHandler = new InvWrapper(externalContainer);
                sortSingleHandler(externalHandler, 0, externalHandler.getSlots(), pinnedExternal);
            }
        }
    }

    /**
     * Sorts slots from startSlot (inclusive) to endSlot (exclusive) in place; pinnedIndices use
     * the handler's own numbering, and pinned slots never move or lose items.
     */
    private static void sortSingleHandler(IItemHandlerModifiable handler, int startSlot, int endSlot, Set<Integer> pinnedIndices) {
        List<ItemStack> items = new ArrayList<>();

        // 1. Collect non-pinned items and clear their slots
        for (int i = startSlot; i < endSlot; i++) {
            if (pinnedIndices.contains(i)) continue;
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.isEmpty()) {
                items.add(stack.copy());
                handler.setStackInSlot(i, ItemStack.EMPTY);
            }
        }

        // 2. Merge collected items into existing pinned slots if space permits
        for (int i = startSlot; i < endSlot; i++) {
            if (!pinnedIndices.contains(i)) continue;
            ItemStack pinnedStack = handler.getStackInSlot(i);
            // Empty pinned slots stay empty; only a pinned slot already holding an item draws in
            // more of it.
            if (pinnedStack.isEmpty()) continue;

            for (Iterator<ItemStack> it = items.iterator(); it.hasNext();) {
                ItemStack stack = it.next();
                if (ItemStack.isSameItemSameComponents(pinnedStack, stack)) {
                    // Example: a pinned 50 of a 64-stack item and a loose 20 of the same item move
                    // 14 in and leave 6 loose.
                    int space = pinnedStack.getMaxStackSize() - pinnedStack.getCount();
                    if (space > 0) {
                        int transfer = Math.min(space, stack.getCount());
                        pinnedStack.grow(transfer);
                        stack.shrink(transfer);
                        if (stack.isEmpty()) it.remove();
                    }
                }
            }
        }

        // 3. Sort the leftover collected items
        items.sort((s1, s2) -> BuiltInRegistries.ITEM.getKey(s1.getItem()).compareTo(BuiltInRegistries.ITEM.getKey(s2.getItem())));

        // 4. Group identical items together
        List<ItemStack> merged = new ArrayList<>();
        for (ItemStack stack : items) {
            if (merged.isEmpty()) {
                merged.add(stack);
                continue;
            }
            ItemStack last = merged.get(merged.size() - 1);
            // Only adjacent stacks merge; example with max 64: 40 then 40 becomes 64 followed by a
            // new 16 entry, which later stacks can keep filling.
            if (ItemStack.isSameItemSameComponents(last, stack)) {
                int space = last.getMaxStackSize() - last.getCount();
                int transfer = Math.min(space, stack.getCount());
                last.grow(transfer);
                stack.shrink(transfer);
                if (!stack.isEmpty()) {
                    merged.add(stack);
                }
            } else {
                merged.add(stack);
            }
        }

        // 5. Place merged items into non-pinned slots sequentially from the top
        int slotIdx = startSlot;
        for (ItemStack stack : merged) {
            // Find next unpinned slot
            while (slotIdx < endSlot && pinnedIndices.contains(slotIdx)) {
                slotIdx++;
            }
            if (slotIdx >= endSlot) break; // Inventory full
            
            handler.setStackInSlot(slotIdx, stack);
            slotIdx++;
        }
    }
}
