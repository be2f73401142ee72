/*
 * A fixed nine-slot item inventory named trade, with no custom display name.
 */
package com.prototype.trade.common.inventory;

import net.minecraft.inventory.InventoryBasic;

public final class InventoryTrade extends InventoryBasic {

    public static final int SIZE = 9;

    public InventoryTrade() {
        super("trade", false, SIZE);
    }
}
