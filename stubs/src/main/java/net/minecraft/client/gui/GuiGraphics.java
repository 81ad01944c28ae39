// Stand-in for Minecraft's GuiGraphics: records what it is asked to draw, so it can be read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {}
    public record Fill(int minX, int minY, int maxX, int maxY, int color) {}

    public final List<Record> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Blit(texture, x, y, width, height));
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) { drawn.add(new Fill(minX, minY, maxX, maxY, color)); }
}
