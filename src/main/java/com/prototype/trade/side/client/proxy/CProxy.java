/*
 * Client-side setup that registers a trade key binding (default V) and a tick handler that reacts
 * to it. At the end of each client tick, a press with Alt held flips the static tooltipEnable flag
 * and reports the new state in chat. A press without Alt sends the server a MessageTradeRequest
 * naming the player held in field_147125_j, throttled by the timestamp kept in timeout.
 */
package com.prototype.trade.side.client.proxy;

import com.prototype.trade.Trade;
import com.prototype.trade.common.network.message.MessageTradeRequest;
import com.prototype.trade.common.proxy.Proxy;
import com.prototype.trade.side.client.gui.GuiOverlay;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;

import org.lwjgl.input.Keyboard;

public class CProxy extends Proxy {

    public static KeyBinding keyTrade;
    public static boolean tooltipEnable = true;

    @Override
    public void onInit(FMLInitializationEvent event) {
        super.onInit(event);
        keyTrade = new KeyBinding("Trade", Keyboard.KEY_V, "key.categories.gameplay");
        ClientRegistry.registerKeyBinding(keyTrade);
        registerEvents(new GuiOverlay());
        // Registering this instance is what lets onClientTick receive tick events; keyTrade is
        // assigned beforehand, so the handler never reads it as null.
        registerEvents(this);
    }

    /**
     * Time in milliseconds of the last request actually sent; it starts at 0, so the first request
     * always passes.
     */
    private long timeout;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e) {
        if (e.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71441_e == null)
                return;

            if (keyTrade.func_151468_f()) {
                // Alt + trade key toggles the tooltip instead of sending a request
                if (Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU)) {
                    tooltipEnable = !tooltipEnable;
                    if (tooltipEnable) {
                        mc.field_71439_g.func_145747_a(new ChatComponentTranslation("trade.message.tip.toggle.message.enable"));
                    } else {
                        mc.field_71439_g.func_145747_a(new ChatComponentTranslation("trade.message.tip.toggle.message.disable"));
                    }
                    return;
                }

                // Presses aimed at anything other than a player do nothing and do not reset
                // timeout.
                if (!(mc.field_147125_j instanceof EntityPlayer))
                    return;

                // at most one trade request every few seconds
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - timeout) <= 5) {
                    return;
                }

                EntityPlayer player = (EntityPlayer) mc.field_147125_j;
                timeout = System.currentTimeMillis();

                Trade.getChannel().sendToServer(new MessageTradeRequest(player.func_70005_c_()));
            }
        }
    }

}
