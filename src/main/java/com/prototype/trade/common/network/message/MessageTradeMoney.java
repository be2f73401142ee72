/*
 * Carries up to two optional integer amounts, its own value and the other one. Each is written as
 * a presence flag followed, only if present, by a four-byte int.
 */
package com.prototype.trade.common.network.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.util.OptionalInt;

public class MessageTradeMoney implements IMessage {

    private OptionalInt value;
    private OptionalInt valueOther;

    public MessageTradeMoney() {
    }

    public MessageTradeMoney(final OptionalInt value) {
        // The one-argument form leaves the other amount empty.
        this(value, OptionalInt.empty());
    }

    public MessageTradeMoney(final OptionalInt value, final OptionalInt valueOther) {
        this.value = value;
        this.valueOther = valueOther;
    }

    public OptionalInt getValue() {
        return value;
    }

    public OptionalInt getValueOther() {
        return valueOther;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        value = buf.readBoolean() ? OptionalInt.of(buf.readInt()) : OptionalInt.empty();
        valueOther = buf.readBoolean() ? OptionalInt.of(buf.readInt()) : OptionalInt.empty();
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        // For example, value 500 with an empty other amount encodes as true, 500, false, which is
        // six bytes; fromBytes reads flags and ints back in the same order.
        if (value.isPresent()) {
            buf.writeBoolean(true);
            buf.writeInt(value.getAsInt());
        } else {
            buf.writeBoolean(false);
        }
        if (valueOther.isPresent()) {
            buf.writeBoolean(true);
            buf.writeInt(valueOther.getAsInt());
        } else {
            buf.writeBoolean(false);
        }
    }
}
