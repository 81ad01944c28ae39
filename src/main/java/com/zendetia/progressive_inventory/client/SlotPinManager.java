/*
 * Client-only set of pinned menu slot indexes for the external container now open. ClientEvents
 * toggles it on Alt-click and clears it on close, and PinRenderHelper reads it.
 */
package com.zendetia.progressive_inventory.client;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SlotPinManager {

    // 현재 열린 컨테이너에서 핀 고정된 외부 슬롯 인덱스 (클라이언트 전용)
    private static final Set<Integer> externalPinnedSlots = new HashSet<>();

    public static boolean isExternalPinned(int menuSlotIndex) {
        return externalPinnedSlots.contains(menuSlotIndex);
    }

    public static void toggleExternalPin(int menuSlotIndex) {
        // remove returns false when absent, so one lookup both unpins and decides to pin.
        if (!externalPinnedSlots.remove(menuSlotIndex))
            externalPinnedSlots.add(menuSlotIndex);
    }

    public static void setPinnedMenuSlots(Collection<Integer> slots) {
        // Replaces the whole set rather than merging.
        externalPinnedSlots.clear();
        externalPinnedSlots.addAll(slots);
    }

    public static void clear() {
        externalPinnedSlots.clear();
    }
}
