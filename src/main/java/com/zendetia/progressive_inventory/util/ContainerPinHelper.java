/*
 * Reads and writes per-slot pin flags stored on block entities, treating a CompoundContainer as
 * one index space by splitting indices at the first half's size and recursing into each half. Pins
 * live in each BlockEntity's CONTAINER_PINNED_SLOTS attachment, so the two halves of a joined
 * container keep separate sets. Containers that are neither compound nor block entities hold no
 * pins: reads report none and writes are ignored. containersOverlap lets callers tell when two
 * container views share any block entity.
 */
package com.zendetia.progressive_inventory.util;

import com.zendetia.progressive_inventory.data.ModAttachments;
import com.zendetia.progressive_inventory.mixin.CompoundContainerAccessor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ContainerPinHelper {

    public static boolean isPinned(Container container, int index) {
        if (container instanceof CompoundContainer compound) {
            Container c1 = ((CompoundContainerAccessor) compound).getContainer1();
            int size1 = c1.getContainerSize();
            // Example: with a first half of 27 slots, index 5 stays 5 in the first half while
            // index 30 maps to 3 in the second.
            if (index < size1) {
                return isPinned(c1, index);
            } else {
                Container c2 = ((CompoundContainerAccessor) compound).getContainer2();
                return isPinned(c2, index - size1);
            }
        } else if (container instanceof BlockEntity be) {
            // The index here is local to this block entity, after any compound splitting above.
            return be.getData(ModAttachments.CONTAINER_PINNED_SLOTS).getPinnedSlots().contains(index);
        }
        return false;
    }

    public static void setPinned(Container container, int index, boolean pinned) {
        if (container instanceof CompoundContainer compound) {
            Container c1 = ((CompoundContainerAccessor) compound).getContainer1();
            int size1 = c1.getContainerSize();
            if (index < size1) {
                setPinned(c1, index, pinned);
            } else {
                Container c2 = ((CompoundContainerAccessor) compound).getContainer2();
                setPinned(c2, index - size1, pinned);
            }
        } else if (container instanceof BlockEntity be) {
            be.getData(ModAttachments.CONTAINER_PINNED_SLOTS).setPinned(index, pinned);
            // setChanged marks the block entity dirty so the altered pin set is saved with it.
            be.setChanged();
        }
    }

    public static Set<Integer> getPinnedIndices(Container container) {
        if (container instanceof CompoundContainer compound) {
            Container c1 = ((CompoundContainerAccessor) compound).getContainer1();
            Container c2 = ((CompoundContainerAccessor) compound).getContainer2();
            int size1 = c1.getContainerSize();
            
            // Rebuilds the combined view by offsetting second-half indices by the first half's
            // size, e.g. local 3 becomes 30 when the first half holds 27.
            Set<Integer> result = new HashSet<>(getPinnedIndices(c1));
            for (int i : getPinnedIndices(c2)) {
                result.add(i + size1);
            }
            return result;
        } else if (container instanceof BlockEntity be) {
            // Returns a fresh set, so callers may modify it without touching the attachment.
            return new HashSet<>(be.getData(ModAttachments.CONTAINER_PINNED_SLOTS).getPinnedSlots());
        }
        // Callers such as Sorter then treat every slot as unpinned.
        return Collections.emptySet();
    }

    /** Returns true if two containers share at least one BlockEntity (physical overlap). */
    public static boolean containersOverlap(Container a, Container b) {
        Set<BlockEntity> beA = collectBlockEntities(a);
        // A container with no block entities can never overlap, so b is not scanned.
        if (beA.isEmpty()) return false;
        Set<BlockEntity> beB = collectBlockEntities(b);
        for (BlockEntity be : beA) if (beB.contains(be)) return true;
        return false;
    }

    private static Set<BlockEntity> collectBlockEntities(Container container) {
        Set<BlockEntity> result = new HashSet<>();
        if (container instanceof CompoundContainer compound) {
            result.addAll(collectBlockEntities(((CompoundContainerAccessor) compound).getContainer1()));
            result.addAll(collectBlockEntities(((CompoundContainerAccessor) compound).getContainer2()));
        } else if (container instanceof BlockEntity be) {
            result.add(be);
        }
        return result;
    }
}
