/*
 * Registers two per-holder data attachments under the mod namespace. One holds a player's
 * progressive inventory, unlock count and pins. The other holds a set of pinned menu slot indexes
 * for external containers. Each type is built from a no-argument factory and a serializer that
 * converts to and from a CompoundTag by delegating to the data class's own NBT methods. The
 * Supplier fields only resolve after ATTACHMENTS has been attached to the mod bus and registration
 * has run.
 */
package com.zendetia.progressive_inventory.data;

import com.zendetia.progressive_inventory.ProgressiveInventory;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, ProgressiveInventory.MODID);

    /**
     * Client code reads this through player.getData for pins and the unlocked count, so both sides
     * use the same type.
     */
    public static final Supplier<AttachmentType<ProgressiveData>> PROGRESSIVE_DATA =
            ATTACHMENTS.register("progressive_data", () -> AttachmentType.builder(ProgressiveData::new)
                    .serialize(new IAttachmentSerializer<CompoundTag, ProgressiveData>() {
                        @Override
                        public @NotNull ProgressiveData read(@NotNull IAttachmentHolder holder, @NotNull CompoundTag tag, @Nullable HolderLookup.Provider provider) {
                            // Reading starts from a fresh instance, so keys missing from the tag
                            // keep the defaults: zero unlocked slots, empty items, no pins.
                            ProgressiveData data = new ProgressiveData();
                            // provider가 null이면 빈 lookup으로 대체
                            HolderLookup.Provider safeProvider = (provider != null) ? provider : HolderLookup.Provider.create(Stream.empty());
                            data.deserializeNBT(safeProvider, tag);
                            return data;
                        }

                        @Override
                        public @Nullable CompoundTag write(@NotNull ProgressiveData attachment, @Nullable HolderLookup.Provider provider) {
                            // provider가 null이면 빈 lookup으로 대체
                            HolderLookup.Provider safeProvider = (provider != null) ? provider : HolderLookup.Provider.create(Stream.empty());
                            // Always returns a tag, including for an instance with nothing stored
                            // and no pins.
                            return attachment.serializeNBT(safeProvider);
                        }
                    }).build()
            );

    // 외부 컨테이너 슬롯 핀 상태 저장. 핀 고정된 menuSlotIndex 집합
    public static final Supplier<AttachmentType<PinnedSlotsData>> CONTAINER_PINNED_SLOTS =
            ATTACHMENTS.register("container_pinned_slots", () -> AttachmentType.builder(PinnedSlotsData::new)
                    .serialize(new IAttachmentSerializer<CompoundTag, PinnedSlotsData>() {
                        @Override
                        public @NotNull PinnedSlotsData read(@NotNull IAttachmentHolder holder, @NotNull CompoundTag tag, @Nullable HolderLookup.Provider provider) {
                            // Mirrors the progressive serializer; the pinned set stores only ints,
                            // so its NBT methods never use the provider.
                            PinnedSlotsData data = new PinnedSlotsData();
                            HolderLookup.Provider safeProvider = (provider != null) ? provider : HolderLookup.Provider.create(Stream.empty());
                            data.deserializeNBT(safeProvider, tag);
                            return data;
                        }

                        @Override
                        public @Nullable CompoundTag write(@NotNull PinnedSlotsData attachment, @Nullable HolderLookup.Provider provider) {
                            // The fallback keeps the provider argument non-null to match the
                            // NotNull parameter of serializeNBT.
                            HolderLookup.Provider safeProvider = (provider != null) ? provider : HolderLookup.Provider.create(Stream.empty());
                            return attachment.serializeNBT(safeProvider);
                        }
                    }).build()
            );
}
