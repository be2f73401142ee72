// Stand-in for Minecraft's GuiButton: a rectangle that can be pressed.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {

    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
    }

    /**
     * Checks only the bounds; Minecraft's also requires the button enabled and visible.
     */
    public boolean func_146116_c(Minecraft mc, int x, int y) {
        return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
    }

    public void func_146118_a(int mouseX, int mouseY) {
    }
}
