// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putIntArray(String key, int[] value) { tags.put(key, value.clone()); }
    public void putString(String key, String value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public int[] getIntArray(String key) { return tags.get(key) instanceof int[] a ? a.clone() : new int[0]; }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    public Tag put(String key, Tag tag) {
        tags.put(key, tag);
        return tag;
    }

    public void write(FriendlyByteBuf buf) {
        // A VarInt entry count goes ahead of the entries here, while real NBT ends a compound with
        // a zero tag byte.
        buf.writeVarInt(tags.size());
        tags.forEach((key, value) -> writeValue(buf.writeUtf(key), value));
    }

    public static CompoundTag read(FriendlyByteBuf buf) {
        CompoundTag tag = new CompoundTag();
        for (int n = buf.readVarInt(); n > 0; n--) tag.tags.put(buf.readUtf(), readValue(buf));
        return tag;
    }

    private static void writeValue(FriendlyByteBuf buf, Object value) {
        if (value instanceof Integer i) buf.writeByte(3).writeInt(i);
        else if (value instanceof String s) buf.writeByte(8).writeUtf(s);
        else if (value instanceof CompoundTag c) c.write(buf.writeByte(10));
        else if (value instanceof ListTag l) {
            // Each list element carries its own type byte after a VarInt count here, while real
            // NBT writes one element type and a four-byte length for the whole list.
            buf.writeByte(9).writeVarInt(l.size());
            l.forEach(element -> writeValue(buf, element));
        } else {
            buf.writeByte(11).writeVarInt(((int[]) value).length);
            for (int i : (int[]) value) buf.writeInt(i);
        }
    }

    private static Object readValue(FriendlyByteBuf buf) {
        byte type = buf.readByte();
        if (type == 3) return buf.readInt();
        if (type == 8) return buf.readUtf();
        if (type == 10) return read(buf);
        int[] ints = new int[buf.readVarInt()];
        if (type == 11) {
            for (int i = 0; i < ints.length; i++) ints[i] = buf.readInt();
            return ints;
        }
        ListTag list = new ListTag();
        for (int i = 0; i < ints.length; i++) list.add((Tag) readValue(buf));
        return list;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        tags.forEach((key, value) -> out.append(out.length() > 0 ? ", " : "").append(key).append('=').append(value instanceof int[] a ? Arrays.toString(a) : value));
        return "{" + out + "}";
    }
}
