// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private InputConstants.Key key;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.key = new InputConstants.Key(type, keyCode);
    }

    public void setKey(InputConstants.Key key) { this.key = key; }

    /**
     * Compares keys only; NeoForge also checks conflict context.
     */
    public boolean isActiveAndMatches(InputConstants.Key pressed) {
        return key.equals(pressed);
    }
}
