// Stand-in for Minecraft's GuiTextField: text, cursor, max length, focus and colour; typed keys
// go through the editing methods; drawn through the font renderer.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField {

    public int field_146209_f;
    public int field_146210_g;
    private final FontRenderer font;
    private final int height;
    private String text = "";
    private int cursor;
    private int maxLength = 32;
    private boolean focused;
    private boolean background = true;
    private int color = 14737632;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.height = height;
    }

    public void func_146180_a(String newText) {
        text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
        cursor = text.length();
    }

    public String func_146179_b() {
        return text;
    }

    public int func_146198_h() {
        return cursor;
    }

    public void func_146190_e(int position) {
        cursor = Math.max(0, Math.min(text.length(), position));
    }

    /** Inserts at the cursor what room is left. */
    public void func_146191_b(String insert) {
        String added = insert == null ? "" : insert;
        // Characters are not filtered, unlike Minecraft.
        added = added.substring(0, Math.min(added.length(), maxLength - text.length()));
        text = text.substring(0, cursor) + added + text.substring(cursor);
        cursor += added.length();
    }

    /** Deletes to the start or the end of the text. */
    public void func_146177_a(int direction) {
        // Minecraft deletes whole words here, not all the text up to the start or the end.
        func_146175_b(direction < 0 ? -cursor : text.length() - cursor);
    }

    /** Deletes num characters after the cursor, or before it when negative. */
    public void func_146175_b(int num) {
        int from = Math.max(0, Math.min(cursor, cursor + num));
        int to = Math.min(text.length(), Math.max(cursor, cursor + num));
        text = text.substring(0, from) + text.substring(to);
        cursor = from;
    }

    public boolean func_146201_a(char typed, int keyCode) {
        if (!focused) {
            return false;
        }
        boolean ctrl = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
        if (keyCode == Keyboard.KEY_BACK || keyCode == Keyboard.KEY_DELETE) {
            int direction = keyCode == Keyboard.KEY_BACK ? -1 : 1;
            if (ctrl) {
                func_146177_a(direction);
            } else {
                func_146175_b(direction);
            }
        } else if (keyCode == Keyboard.KEY_LEFT || keyCode == Keyboard.KEY_RIGHT) {
            func_146190_e(cursor + (keyCode == Keyboard.KEY_LEFT ? -1 : 1));
        } else if (typed >= ' ' && typed != 127 && typed != '\u00a7') {
            func_146191_b(Character.toString(typed));
        } else {
            return false;
        }
        return true;
    }

    public void func_146194_f() {
        // Only the text is drawn; Minecraft also draws the border box and, when focused, the
        // cursor.
        font.func_78261_a(text, field_146209_f + (background ? 4 : 0), field_146210_g + (background ? (height - 8) / 2 : 0), color);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    /**
     * Ignored here; in Minecraft it decides whether clicking outside the field removes focus.
     */
    public void func_146205_d(boolean canLoseFocus) {
    }

    public void func_146193_g(int color) {
        this.color = color;
    }

    /**
     * Text already longer than the new limit is not cut, unlike Minecraft.
     */
    public void func_146203_f(int length) {
        maxLength = length;
    }

    public void func_146185_a(boolean background) {
        this.background = background;
    }
}
