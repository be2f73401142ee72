/*
 * Carries two readiness values, each written as one byte holding the enum ordinal, so READY is 0
 * and NOT_READY is 1.
 */
package com.prototype.trade.common.network.message;

import com.prototype.trade.common.TradeState;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class MessageTradeState implements IMessage {

    private TradeState state;
    /**
     * Defaults to NOT_READY so the one-argument constructor still encodes a valid second byte.
     */
    private TradeState otherState = TradeState.NOT_READY;

    public MessageTradeState() {
    }

    public MessageTradeState(final TradeState tradeState) {
        state = tradeState;
    }

    public MessageTradeState(final TradeState tradeState, final TradeState otherState) {
        state = tradeState;
        this.otherState = otherState;
    }

    public TradeState getState() {
        return state;
    }

    public TradeState getOtherState() {
        return otherState;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        // Decoding indexes values() directly, so a byte outside 0 to 1 throws
        // ArrayIndexOutOfBoundsException; reordering the enum constants changes what each byte
        // means on the wire.
        state = TradeState.values()[buf.readByte()];
        otherState = TradeState.values()[buf.readByte()];
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        buf.writeByte(state.ordinal());
        buf.writeByte(otherState.ordinal());
    }
}
