/*
 * Handles the server's side of the trade messages. A trade request is remembered until the asked
 * player asks back, and that opens a linked pair of ContainerTradeServer windows. State and money
 * messages then update the sender's open trade container and tell the partner. The requests set is
 * the only state the handler keeps. Each request is a two-element list of names, so the same pair
 * of names always compares equal in the set.
 */
package com.prototype.trade.side.server.network;

import com.prototype.trade.Trade;
import com.prototype.trade.common.network.NetworkHandler;
import com.prototype.trade.common.network.message.MessageTradeGui;
import com.prototype.trade.common.network.message.MessageTradeMoney;
import com.prototype.trade.common.network.message.MessageTradeRequest;
import com.prototype.trade.common.network.message.MessageTradeState;
import com.prototype.trade.side.server.inventory.ContainerTradeServer;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.OptionalInt;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SNetworkHandler extends NetworkHandler {

	/** Requests not yet answered, as (from, to) names. */
	private final Set<List<String>> requests = new HashSet<>();

	@Override
	public IMessage handleTradeRequest(MessageTradeRequest message, MessageContext ctx) {
		EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
		EntityPlayerMP target = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(message.getPlayerName());
		// A missing player or the sender himself is ignored here, so a request to oneself is never
		// stored and can never be matched later.
		if (target == null || target == sender) {
			return null;
		}
		// When the target has already asked the sender, removing that reversed pair both uses up
		// the old request and opens the trade. For example, Alice asks Bob and [Alice, Bob] is
		// stored; then Bob asks Alice, and [Alice, Bob] is removed.
		if (requests.remove(Arrays.asList(target.func_70005_c_(), sender.func_70005_c_()))) {
			ContainerTradeServer senderContainer = open(sender, target);
			ContainerTradeServer targetContainer = open(target, sender);
			// The link must exist before show, because initSlots reads otherContainer.inventory to
			// build the partner's offer slots.
			senderContainer.otherContainer = targetContainer;
			targetContainer.otherContainer = senderContainer;
			show(sender, senderContainer);
			show(target, targetContainer);
		} else {
			// Otherwise the request is stored and forwarded with the sender's name. A repeated
			// request leaves the set unchanged but is forwarded again.
			requests.add(Arrays.asList(sender.func_70005_c_(), target.func_70005_c_()));
			Trade.getChannel().sendTo(new MessageTradeRequest(sender.func_70005_c_()), target);
		}
		return null;
	}

	/**
	 * Makes the container that faces the other player and gives it the window id the player holds
	 * after the two calls on the player. Slots are added only later, in show, once the partner
	 * link exists.
	 */
	private static ContainerTradeServer open(EntityPlayerMP player, EntityPlayerMP other) {
		player.func_71128_l();
		player.func_71117_bO();
		ContainerTradeServer container = new ContainerTradeServer(player, other.func_70005_c_());
		container.field_75152_c = player.field_71139_cq;
		return container;
	}

	private static void show(EntityPlayerMP player, ContainerTradeServer container) {
		container.initSlots(player);
		// The client gets the partner's name and this exact window id, so both ends agree on the
		// window.
		Trade.getChannel().sendTo(new MessageTradeGui(container.otherPlayerName, container.field_75152_c), player);
		player.field_71070_bA = container;
		container.func_75132_a(player);
	}

	@Override
	public IMessage handleTradeState(MessageTradeState message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// Acts only while the sender's open container is a trade, so a message arriving after the
		// window closed is dropped.
		if (player.field_71070_bA instanceof ContainerTradeServer) {
			ContainerTradeServer container = (ContainerTradeServer) player.field_71070_bA;
			// setTradeState also sets or clears the swap time shared by both sides, and both
			// players then receive both states.
			container.setTradeState(message.getState());
			container.sendTradeState();
		}
		return null;
	}

	@Override
	public IMessage handleTradeMoney(MessageTradeMoney message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		if (player.field_71070_bA instanceof ContainerTradeServer) {
			ContainerTradeServer container = (ContainerTradeServer) player.field_71070_bA;
			// getAsInt throws when the message carries no own value, so a client's money message
			// must set it.
			container.setMoney(message.getValue().getAsInt());
			EntityPlayerMP partner = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(container.otherPlayerName);
			// The partner gets only the other value, with his own amount left empty.
			Trade.getChannel().sendTo(new MessageTradeMoney(OptionalInt.empty(), OptionalInt.of(container.getMoney())), partner);
		}
		return null;
	}
}
