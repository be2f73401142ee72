// Stand-in for FML's ByteBufUtils: a UTF-8 string with its length before it.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        to.writeShort(bytes.length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        byte[] bytes = new byte[from.readUnsignedShort()];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
