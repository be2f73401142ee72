/*
 * Client-side trade container for the local player. On construction it makes a
 * ContainerTradeClientFake for the other party and links the two through otherContainer. Only
 * after that link exists does it build its slots and run the follow-up sync call.
 */
package com.prototype.trade.side.client.inventory;

import com.prototype.trade.common.inventory.ContainerTradeAbstract;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class ContainerTradeClient extends ContainerTradeAbstract {

	public ContainerTradeClient(String otherPlayerName) {
		super(Minecraft.func_71410_x().field_71439_g, otherPlayerName);
		// otherContainer is assigned before initSlots runs, so slot setup already has the partner
		// container available.
		this.otherContainer = new ContainerTradeClientFake(this);
		initSlots(Minecraft.func_71410_x().field_71439_g);
		this.func_75142_b();
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		super.func_75134_a(playerIn);
		this.func_75142_b();
	}
}
