// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int newCount) { return new ItemStack(getItem(), newCount); }
    /**
     * Only the items are compared, since stacks here carry no components; Minecraft also compares
     * components.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, getCount()));
        shrink(part.getCount());
        return part;
    }

    /**
     * An empty stack is written with count 0 here, where Minecraft's save throws on an empty
     * stack.
     */
    public CompoundTag save(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", getCount());
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider provider, CompoundTag tag) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
    }
}
