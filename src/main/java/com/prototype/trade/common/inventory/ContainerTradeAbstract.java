package com.prototype.trade.common.inventory;

import com.prototype.trade.common.TradeState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * One player's side of a trade: the own offer, its amount and state, linked to the partner's side
 * through otherContainer.
 */
public abstract class ContainerTradeAbstract extends Container {

    /** How long both must stay READY before the swap. */
    public static final long SWAP_DELAY_MILLIS = 5000;

    public ContainerTradeAbstract otherContainer;
    public final String playerName;
    public final String otherPlayerName;
    /** When the swap happens; null unless both sides are READY. */
    public Long swapTimeMillis;

    protected final InventoryTrade inventory = new InventoryTrade();
    private TradeState tradeState = TradeState.NOT_READY;
    private int money;

    public ContainerTradeAbstract(EntityPlayer player, String otherPlayerName) {
        this.playerName = player.func_70005_c_();
        this.otherPlayerName = otherPlayerName;
    }

    /**
     * The player's main inventory, which the trade window shows on its grid.
     */
    public static Section getSection(EntityPlayer player) {
        return new Section(player.field_71071_by.field_70462_a.length);
    }

    /**
     * Adds the section's slots, then the own offer, then the partner's offer, which no click can
     * change. GuiTrade.ContainerWrapper relies on this order.
     */
    public void initSlots(EntityPlayer player) {
        int size = getSection(player).getSize();
        for (int i = 0; i < size; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, 7 + i % 9 * 18, 105 + i / 9 * 18));
        }
        for (int i = 0; i < InventoryTrade.SIZE; i++) {
            func_75146_a(new Slot(inventory, i, 6 + 11 + i % 3 * 18, 6 + 14 + i / 3 * 18));
        }
        for (int i = 0; i < InventoryTrade.SIZE; i++) {
            func_75146_a(new Slot(otherContainer.inventory, i, 94 + 11 + i % 3 * 18, 6 + 14 + i / 3 * 18) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return false;
                }

                @Override
                public boolean func_82869_a(EntityPlayer player) {
                    return false;
                }
            });
        }
    }

    public TradeState getTradeState() {
        return tradeState;
    }

    /**
     * While both sides are READY, both hold the same swap time; otherwise both hold null.
     */
    public void setTradeState(TradeState tradeState) {
        this.tradeState = tradeState;
        boolean ready = tradeState == TradeState.READY && otherContainer.tradeState == TradeState.READY;
        swapTimeMillis = ready ? System.currentTimeMillis() + SWAP_DELAY_MILLIS : null;
        otherContainer.swapTimeMillis = swapTimeMillis;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    public static final class Section {

        private final int size;

        public Section(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }
}
