package com.prototype.trade.side.client.gui;

import com.prototype.trade.side.client.gui.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiScrollbar extends Gui {

    /** Текстура ползунка. */
    private static final ResourceLocation TEXTURE = new ResourceLocation("trade", "textures/gui/scrollbar.png");

    /** Позиция отображения ползунка по оси X. */
    public int xPos;

    /** Позиция отображения ползунка по оси Y. */
    public int yPos;

    /** Ширина поля отображения ползунка. */
    public int width;

    /** Высота поля отображения ползунка. */
    public int height;

    /**
     * Признак видимости ползунка.
     */
    public boolean visible = true;

    /**
     * Источник данных для ползунка.
     */
    public View view;

    {
        // These are placeholder sizes; owners set them to fit their area, as GuiTrade sets height
        // to the grid height.
        height = 4;
        width = 4;
    }

    /**
     * Проверяет попадание переданной точки в поле ползунка.
     * @param x Позиция по оси X.
     * @param y Позиция по оси Y.
     * @return {@code true} в случае попадания курсора мыши в поле ползунка.
     */
    public boolean contains(int x, int y) {
        // The right and bottom edges are exclusive.
        return (x >= xPos && x < xPos + width) && (y >= yPos && y < yPos + height);
    }

    /**
     * Отображает ползунок.
     * @param mc Оберта игры.
     * @param mouseX Позиция курсора мыши на экране по оси X.
     * @param mouseY Позиция курсора мыши на экране по оси Y.
     * @param partial Частичный тик.
     */
    public void draw(Minecraft mc, int mouseX, int mouseY, float partial) {
        if (visible && view != null) {
            int len = height;
            int off = 0;
            // The thumb shrinks only when there is more content than fits. For example, view 4,
            // pool 10 and height 72 give round(4 / 10 * 72) = 29.
            if (view.getPool() > view.getView()) {
                // Размер ползунка
                len = Math.max(0, Math.min(len, Math.round((float)view.getView() / view.getPool() * height)));
            }
            // The position is scaled over the free part of the track. With the values above, now 3
            // of at most 6 gives round(3 / 6 * (72 - 29)) = 22.
            if (view.getNow() > 0) {
                // Позиция ползунка
                off = Math.round((float)view.getNow() / (view.getPool() - view.getView()) * (height - len));
            }
            // Resets the tint so colour left by earlier drawing does not carry into the bar.
            GL11.glColor4f(1F, 1F, 1F, 1F);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            mc.func_110434_K().func_110577_a(TEXTURE);
            Tessellator tessellator = Tessellator.field_78398_a;
            tessellator.func_78382_b();
            // The track comes from the left half of the texture and the thumb from the right half,
            // in one batch; the thumb is drawn second so it lies over the track.
            RenderUtils.tessellateTexturedStretchedRect(tessellator, xPos, yPos, width, height, 0F, 0F, 0.5F, 1F, 8, 256, 2, 2, 2, 2);
            RenderUtils.tessellateTexturedStretchedRect(tessellator, xPos, yPos + off, width, len, 0.5F, 0F, 1F, 1F, 8, 256, 2, 2, 2, 2);
            tessellator.func_78381_a();
        }
    }

    /**
     * Источник данных для ползунка.
     */
    public interface View {

        /** Размер отображаемой части. */
        int getView();
        /** Размер основной части. */
        int getPool();
        /** Текущая позиция отображения. */
        int getNow();
    }
}
