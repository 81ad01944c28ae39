/*
 * Holds one holder's set of pinned menu slot indexes and round-trips it through a CompoundTag as
 * an int array under the Pinned key.
 */
package com.zendetia.progressive_inventory.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.NotNull;

/**
 * 외부 컨테이너 슬롯의 핀 상태를 저장하는 Attachment.
 * 핀 고정된 메뉴 슬롯 인덱스 집합을 보관한다.
 */
public class PinnedSlotsData implements INBTSerializable<CompoundTag> {
    private final Set<Integer> pinnedSlots = new HashSet<>();

    public Set<Integer> getPinnedSlots() {
        // Returns the live set, so caller edits change the saved state directly.
        return pinnedSlots;
    }

    public void setPinned(int index, boolean pinned) {
        if (pinned) pinnedSlots.add(index);
        else pinnedSlots.remove(index);
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.@NotNull Provider provider) {
        CompoundTag tag = new CompoundTag();
        // Array order follows HashSet iteration and is arbitrary; loading only needs membership.
        tag.putIntArray("Pinned", pinnedSlots.stream().mapToInt(Integer::intValue).toArray());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.@NotNull Provider provider, CompoundTag nbt) {
        // Clearing first makes loading replace rather than merge, so a tag without the key yields
        // an empty set.
        pinnedSlots.clear();
        if (nbt.contains("Pinned")) {
            for (int i : nbt.getIntArray("Pinned"))
                pinnedSlots.add(i);
        }
    }
}
