/*
 * Two-valued readiness flag for one side of a trade, with a toggle.
 */
package com.prototype.trade.common;

public enum TradeState {
    READY, NOT_READY;

    public TradeState opposite() {
        return this == READY ? NOT_READY : READY;
    }
}
