// Stand-in for Minecraft's font renderer: 6 pixels a character; keeps what the last frame drew
// instead of drawing glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    public final List<Text> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color));
        return x + func_78256_a(text);
    }

    /**
     * Draws no shadow, unlike Minecraft, which draws a darker offset copy before the text.
     */
    public int func_78261_a(String text, int x, int y, int color) {
        return func_78276_b(text, x, y, color);
    }

    public static class Text {
        public final String text;
        public final int x;
        public final int y;
        public final int color;

        Text(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return text + " at " + x + "," + y + " #" + Integer.toHexString(color);
        }
    }
}
