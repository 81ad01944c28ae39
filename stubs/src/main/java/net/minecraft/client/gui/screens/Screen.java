// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public abstract class Screen {
    protected Minecraft minecraft;
    protected int width;
    protected int height;

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}
    public Minecraft getMinecraft() { return minecraft; }
    /**
     * Draws nothing; Minecraft's Screen draws its widgets here.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public static boolean hasAltDown() { return Minecraft.getInstance().isKeyDown(342) || Minecraft.getInstance().isKeyDown(346); }
}
