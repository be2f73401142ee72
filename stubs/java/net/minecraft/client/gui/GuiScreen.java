// Stand-in for Minecraft's GuiScreen: buttons, and input read from LWJGL in GUI coordinates.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    private GuiButton selectedButton;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_146292_n) {
            ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    public void func_146269_k() {
        while (Mouse.next()) {
            func_146274_d();
        }
        while (Keyboard.next()) {
            if (Keyboard.getEventKeyState()) {
                func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            func_73864_a(x, y, button);
        } else if (button == 0 && selectedButton != null) {
            selectedButton.func_146118_a(x, y);
            selectedButton = null;
        }
    }

    /**
     * Ignores every key, unlike Minecraft, where Escape closes the screen.
     */
    protected void func_73869_a(char typedChar, int keyCode) {
    }

    /**
     * Only remembers the pressed button for its release; Minecraft's also plays the click sound
     * and calls actionPerformed.
     */
    protected void func_73864_a(int x, int y, int button) {
        for (Object o : field_146292_n) {
            if (button == 0 && ((GuiButton) o).func_146116_c(field_146297_k, x, y)) {
                selectedButton = (GuiButton) o;
            }
        }
    }

    public void func_146281_b() {
    }
}
