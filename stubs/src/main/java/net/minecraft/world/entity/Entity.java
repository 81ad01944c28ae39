// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    private final RandomSource random = RandomSource.create();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    private double x, y, z;
    private boolean removed;

    protected Entity(Level level) {
        this.level = level;
    }

    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer getServer() { return level.getServer(); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public RandomSource getRandom() { return random; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    /**
     * Returns an empty provider, while Minecraft hands back the level's registries.
     */
    public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.create(Stream.empty()); }
    /**
     * Reads only attachments, while Minecraft's load also restores position, UUID and other entity
     * data.
     */
    public void load(CompoundTag tag) { deserializeAttachments(registryAccess(), tag.getCompound("neoforge:attachments")); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("neoforge:attachments", serializeAttachments(registryAccess()));
        return tag;
    }
}
