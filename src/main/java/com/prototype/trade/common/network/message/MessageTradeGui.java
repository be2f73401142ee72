/*
 * Carries the other player's name and a window id, encoded as a length-prefixed UTF-8 string
 * followed by a four-byte int.
 */
package com.prototype.trade.common.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

public final class MessageTradeGui implements IMessage {

    private String otherPlayerName;
    private int windowID;

    /**
     * The empty constructor lets the channel build an instance before fromBytes fills it.
     */
    public MessageTradeGui() {

    }

    public MessageTradeGui(final String otherPlayerName, final int windowID) {
        this.otherPlayerName = otherPlayerName;
        this.windowID = windowID;
    }

    public String getOtherPlayerName() {
        return otherPlayerName;
    }

    public int getWindowID() {
        return windowID;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        this.otherPlayerName = ByteBufUtils.readUTF8String(buf);
        this.windowID = buf.readInt();
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        // Field order here must match fromBytes; a null name fails with NullPointerException
        // before anything is written.
        ByteBufUtils.writeUTF8String(buf, Objects.requireNonNull(otherPlayerName));
        buf.writeInt(windowID);
    }
}
