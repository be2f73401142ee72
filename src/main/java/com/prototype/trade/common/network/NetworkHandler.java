/*
 * Defines one handler method per trade message type, in the shape the network channel expects, and
 * each base version throws UnsupportedOperationException. Trade binds these methods on the
 * side-specific instance FML injects into its handler field. Under the channel's contract, a
 * non-null return value is sent back to the sender as a reply.
 */
package com.prototype.trade.common.network;

import com.prototype.trade.common.network.message.MessageTradeGui;
import com.prototype.trade.common.network.message.MessageTradeMoney;
import com.prototype.trade.common.network.message.MessageTradeRequest;
import com.prototype.trade.common.network.message.MessageTradeState;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

public class NetworkHandler {

    public IMessage handleTradeRequest(final MessageTradeRequest message, final MessageContext ctx) {
        throw new UnsupportedOperationException();
    }

    public IMessage handleTradeState(final MessageTradeState message, final MessageContext ctx) {
        throw new UnsupportedOperationException();
    }

    public IMessage handleTradeMoney(final MessageTradeMoney message, final MessageContext ctx) {
        throw new UnsupportedOperationException();
    }

    public IMessage handleTradeGui(final MessageTradeGui message, final MessageContext ctx) {
        throw new UnsupportedOperationException();
    }

}
