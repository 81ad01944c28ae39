// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * Minecraft also has a MOUSE type.
     */
    public enum Type { KEYSYM, SCANCODE }

    public record Key(Type type, int value) {}

    public static Key getKey(int keyCode, int scanCode) {
        return keyCode == -1 ? new Key(Type.SCANCODE, scanCode) : new Key(Type.KEYSYM, keyCode);
    }
}
