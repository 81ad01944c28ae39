// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class BlockEntity extends AttachmentHolder {
    /**
     * Does nothing here; Minecraft's marks the block entity's chunk as needing a save.
     */
    public void setChanged() {}
    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider provider) { deserializeAttachments(provider, tag.getCompound("neoforge:attachments")); }

    public CompoundTag saveWithoutMetadata(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.put("neoforge:attachments", serializeAttachments(provider));
        return tag;
    }
}
