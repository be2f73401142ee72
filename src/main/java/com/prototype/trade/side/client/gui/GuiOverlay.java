/*
 * Draws a centred two-line hint under the crosshair while CProxy.tooltipEnable is set and the
 * entity in field_147125_j is an EntityPlayer. It subscribes to the overlay post-render event and
 * acts only on the CROSSHAIRS element. Both lines come from translation keys, filled with the name
 * of CProxy.keyTrade's key code and, for the first line, the target's name.
 */
package com.prototype.trade.side.client.gui;

import com.prototype.trade.side.client.proxy.CProxy;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public final class GuiOverlay extends Gui {

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Post event) {
        if (CProxy.tooltipEnable && event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            Minecraft minecraft = Minecraft.func_71410_x();
            if (minecraft.field_71462_r == null && !minecraft.field_71474_y.field_74319_N && minecraft.field_147125_j instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer)minecraft.field_147125_j;
                // The target is skipped only when func_82150_aj returns true and func_98034_c also
                // returns true for the local player; if either returns false, the hint is drawn.
                if (!player.func_82150_aj() || !player.func_98034_c(minecraft.field_71439_g)) {
                    // ScaledResolution gives the screen size in the same scaled units the font
                    // renderer draws in, so halving it finds the on-screen centre.
                    ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
                    int screenWidth = resolution.func_78326_a();
                    int screenHeight = resolution.func_78328_b();
                    FontRenderer fontRenderer = minecraft.field_71466_p;
                    // Both lines turn the same key code into text through
                    // GameSettings.func_74298_c; only the first line also gets the target's name
                    // from func_70005_c_.
                    String text = new ChatComponentTranslation("trade.message.tip", GameSettings.func_74298_c(CProxy.keyTrade.func_151463_i()), player.func_70005_c_()).func_150254_d();
                    String tip = new ChatComponentTranslation("trade.message.tip.toggle", GameSettings.func_74298_c(CProxy.keyTrade.func_151463_i())).func_150254_d();
                    int textWidth1 = fontRenderer.func_78256_a(text);
                    int textWidth2 = fontRenderer.func_78256_a(tip);
                    // Each line is centred by subtracting half its measured width. For example, a
                    // width of 320 and a text width of 100 give x = 160 - 50 = 110. The lines sit
                    // 20 and 30 units below the centre, in colour -1.
                    fontRenderer.func_78276_b(text, screenWidth / 2 - textWidth1 / 2, screenHeight / 2 + 20, -1);
                    fontRenderer.func_78276_b(tip, screenWidth / 2 - textWidth2 / 2, screenHeight / 2 + 30, -1);
                }
            }
        }
    }
}
