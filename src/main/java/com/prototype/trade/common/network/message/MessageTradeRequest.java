/*
 * Carries a single player name, encoded as a length-prefixed UTF-8 string; the constructor's from
 * argument becomes that name.
 */
package com.prototype.trade.common.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

public final class MessageTradeRequest implements IMessage {

    private String playerName;

    public MessageTradeRequest() {
    }

    public MessageTradeRequest(final String from) {
        this.playerName = from;
    }

    public String getPlayerName() {
        return playerName;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        this.playerName = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        // A request built with the empty constructor and never decoded has a null name, which
        // fails here with NullPointerException.
        ByteBufUtils.writeUTF8String(buf, Objects.requireNonNull(playerName));
    }
}
