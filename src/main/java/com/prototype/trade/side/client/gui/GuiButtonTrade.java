/*
 * Draws a fixed 25 by 8 button whose picture follows the player's own trade state. Each draw binds
 * one texture and shows its upper half normally, or its lower half when the container reports
 * READY.
 */
package com.prototype.trade.side.client.gui;

import com.prototype.trade.common.TradeState;
import com.prototype.trade.common.inventory.ContainerTradeAbstract;
import com.prototype.trade.side.client.gui.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

public class GuiButtonTrade extends GuiButton {

    /** Ресурс текстуры кнопки. */
    private static final ResourceLocation TEXTURE = new ResourceLocation("trade", "textures/gui/button_trade.png");

    /** Контейнер сделки игрока. */
    private final ContainerTradeAbstract container;

    /**
     * @param container Контейнер сделки игрока.
     */
    public GuiButtonTrade(ContainerTradeAbstract container, int id, int x, int y) {
        super(id, x, y, 25, 8, "button");
        this.container = container;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        mc.func_110434_K().func_110577_a(TEXTURE);
        // Index 0 maps to texture v range 0 to 0.5, and index 1, used only for READY, maps to 0.5
        // to 1.
        int index = (container.getTradeState() != TradeState.READY ? 0 : 1);
        RenderUtils.drawTexturedRect(field_146128_h, field_146129_i, field_146120_f, field_146121_g, 0, (index + 0) / 2F, 1, (index + 1) / 2F);
    }
}
