/*
 * Client-side handlers for the four trade messages. Each one works on the local player obtained
 * from Minecraft and returns null, so none of them sends a reply. A request only notifies the
 * player. A GUI message builds a ContainerTradeClient and opens GuiTrade. State and money messages
 * apply only while the player's current container is a ContainerTradeClient, and are dropped
 * silently otherwise.
 */
package com.prototype.trade.side.client.network;

import com.prototype.trade.common.inventory.ContainerTradeAbstract;
import com.prototype.trade.common.network.NetworkHandler;
import com.prototype.trade.common.network.message.MessageTradeGui;
import com.prototype.trade.common.network.message.MessageTradeMoney;
import com.prototype.trade.common.network.message.MessageTradeRequest;
import com.prototype.trade.common.network.message.MessageTradeState;
import com.prototype.trade.side.client.gui.GuiTrade;
import com.prototype.trade.side.client.inventory.ContainerTradeClient;
import com.prototype.trade.side.client.proxy.CProxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ChatComponentTranslation;

public class CNetworkHandler extends NetworkHandler {

	@Override
	public IMessage handleTradeRequest(MessageTradeRequest message, MessageContext ctx) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Plays the notification sound, then posts two chat lines. The second line includes the
		// display name of the trade key binding, so the player sees which key answers the request.
		player.func_85030_a("trade:trade.notification", 1.0F, 1.0F);
		player.func_145747_a(new ChatComponentTranslation("trade.message.request_from_player", message.getPlayerName()));
		player.func_145747_a(new ChatComponentTranslation("trade.message.request_from_player.tip", GameSettings.func_74298_c(CProxy.keyTrade.func_151463_i()), message.getPlayerName()));
		return null;
	}

	@Override
	public IMessage handleTradeGui(MessageTradeGui message, MessageContext ctx) {
		ContainerTradeAbstract container = new ContainerTradeClient(message.getOtherPlayerName());
		FMLCommonHandler.instance().showGuiScreen(new GuiTrade(container));
		// The server-assigned window ID from the message is written onto the player's current
		// container after the GUI has been shown.
		Minecraft.func_71410_x().field_71439_g.field_71070_bA.field_75152_c = message.getWindowID();
		return null;
	}

	@Override
	public IMessage handleTradeState(MessageTradeState message, MessageContext ctx) {
		Container container = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
		if (container instanceof ContainerTradeClient) {
			ContainerTradeClient ct = (ContainerTradeClient) container;
			ct.otherContainer.setTradeState(message.getOtherState());
			ct.setTradeState(message.getState());
		}
		return null;
	}

	@Override
	public IMessage handleTradeMoney(MessageTradeMoney message, MessageContext ctx) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g.field_71070_bA instanceof ContainerTradeClient) {
			ContainerTradeClient container = (ContainerTradeClient) mc.field_71439_g.field_71070_bA;

			// Either money value may be absent; only the present ones are applied, so a message
			// can update one side without touching the other.
			if(message.getValueOther().isPresent())
				container.otherContainer.setMoney(message.getValueOther().getAsInt());

			if(message.getValue().isPresent())
				container.setMoney(message.getValue().getAsInt());

			// The GUI is told which of the two values changed, and is updated only when it is the
			// open screen.
			if(mc.field_71462_r instanceof GuiTrade) {
				((GuiTrade) mc.field_71462_r).markUpdateMoneyValue(message.getValue().isPresent(), message.getValueOther().isPresent());
			}
		}
		return null;
	}
}
