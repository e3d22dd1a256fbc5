// Stand-in for Minecraft 1.7.10 (not the game's code): a screen, with no drawing.
package net.minecraft.client.gui;

public class GuiScreen {
    /** Called when the screen closes. */
    public void func_146281_b() {}
}
