package com.prototype.trade.side.server.inventory;

import com.prototype.trade.Trade;
import com.prototype.trade.common.TradeState;
import com.prototype.trade.common.inventory.ContainerTradeAbstract;
import com.prototype.trade.common.inventory.InventoryTrade;
import com.prototype.trade.common.network.message.MessageTradeState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.zixel.economy.EconomyMod;

public class ContainerTradeServer extends ContainerTradeAbstract {

	private final EntityPlayerMP player;
	private boolean closed;

	public ContainerTradeServer(EntityPlayerMP player, String otherPlayerName) {
		super(player, otherPlayerName);
		this.player = player;
	}

	/**
	 * Tells this player both states, and the partner both states from the partner's side.
	 */
	public void sendTradeState() {
		Trade.getChannel().sendTo(new MessageTradeState(getTradeState(), otherContainer.getTradeState()), player);
		Trade.getChannel().sendTo(new MessageTradeState(otherContainer.getTradeState(), getTradeState()), partner().player);
	}

	private ContainerTradeServer partner() {
		return (ContainerTradeServer) otherContainer;
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();
		if (swapTimeMillis != null && System.currentTimeMillis() >= swapTimeMillis) {
			swap();
		}
	}

	/**
	 * Moves each amount and each offer to the partner and closes both windows, or, when a balance
	 * no longer covers its amount, moves nothing and takes both READY back.
	 */
	private void swap() {
		ContainerTradeServer partner = partner();
		int balance = EconomyMod.getBalance(player);
		int partnerBalance = EconomyMod.getBalance(partner.player);
		if (balance < getMoney() || partnerBalance < partner.getMoney()) {
			partner.setTradeState(TradeState.NOT_READY);
			setTradeState(TradeState.NOT_READY);
			sendTradeState();
			return;
		}
		EconomyMod.setBalance(player, balance - getMoney() + partner.getMoney());
		EconomyMod.setBalance(partner.player, partnerBalance - partner.getMoney() + getMoney());
		giveOffer(partner.player);
		partner.giveOffer(player);
		player.func_71053_j();
	}

	/**
	 * Empties the own offer into the given player's inventory; what does not fit is dropped.
	 */
	private void giveOffer(EntityPlayerMP to) {
		for (int i = 0; i < InventoryTrade.SIZE; i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null) {
				inventory.func_70299_a(i, null);
				to.field_71071_by.func_70441_a(stack);
				if (stack.field_77994_a > 0) {
					to.func_71019_a(stack, false);
				}
			}
		}
	}

	@Override
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer playerIn) {
		ItemStack[] before = new ItemStack[InventoryTrade.SIZE];
		for (int i = 0; i < before.length; i++) {
			before[i] = ItemStack.func_77944_b(inventory.func_70301_a(i));
		}
		ItemStack result = super.func_75144_a(slotId, button, mode, playerIn);
		for (int i = 0; i < before.length; i++) {
			if (!ItemStack.func_77989_b(before[i], inventory.func_70301_a(i)) && getTradeState() == TradeState.READY) {
				setTradeState(TradeState.NOT_READY);
				sendTradeState();
			}
		}
		return result;
	}

	/**
	 * Gives back what is left in the own offer and closes the partner's window too.
	 */
	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		super.func_75134_a(playerIn);
		if (!closed) {
			closed = true;
			giveOffer(player);
			if (!partner().closed) {
				partner().player.func_71053_j();
			}
		}
	}
}
