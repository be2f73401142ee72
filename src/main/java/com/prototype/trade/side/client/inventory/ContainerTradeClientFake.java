package com.prototype.trade.side.client.inventory;

import com.prototype.trade.common.inventory.ContainerTradeAbstract;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class ContainerTradeClientFake extends ContainerTradeAbstract {

	/**
	 * Holds the other player's side on the client. It has no partner name and links back to the
	 * given container.
	 */
	public ContainerTradeClientFake(ContainerTradeAbstract container) {
		super(Minecraft.func_71410_x().field_71439_g, null);
		this.otherContainer = container;
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		super.func_75134_a(playerIn);
	}
}
