// Stand-in for FML's SimpleNetworkWrapper: a message goes as its discriminator and toBytes to the
// other side's channel of the same name, which makes the class registered for that discriminator
// and its own side, fills it with fromBytes and hands it to the handler on its next tick.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Messages cross sides through the receiving client's or server's inbox queue, so each handler
 * runs on that side's next tick, after the tick enters its side, unlike FML, where a message
 * handler runs on the network thread as the packet arrives.
 */
public class SimpleNetworkWrapper {

    public final List<Registration> registrations = new ArrayList<>();
    private final String name;
    private final FMLCommonHandler owner;

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        this.owner = FMLCommonHandler.instance();
        owner.channels.put(name, this);
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        registrations.add(new Registration(handler, type, discriminator, side));
    }

    public void sendToServer(IMessage message) {
        send(message, MinecraftServer.func_71276_C().inbox, MinecraftServer.func_71276_C().fml, owner.client.connection);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        send(message, player.client.inbox, player.client.fml, null);
    }

    private void send(IMessage message, Queue<Runnable> inbox, FMLCommonHandler to, EntityPlayerMP sender) {
        ByteBuf buf = Unpooled.buffer();
        for (Registration r : registrations) {
            if (r.type == message.getClass()) {
                buf.writeByte(r.discriminator);
                break;
            }
        }
        message.toBytes(buf);
        inbox.add(() -> to.channels.get(name).receive(buf, sender));
    }

    @SuppressWarnings("unchecked")
    private void receive(ByteBuf buf, EntityPlayerMP sender) {
        int discriminator = buf.readByte();
        for (Registration r : registrations) {
            if (r.discriminator == discriminator && r.side == owner.side) {
                try {
                    IMessage message = r.type.newInstance();
                    message.fromBytes(buf);
                    IMessage reply = ((IMessageHandler<IMessage, ?>) r.handler).onMessage(message,
                            new MessageContext(sender == null ? null : sender.field_71135_a, owner.side));
                    if (reply != null && sender != null) {
                        sendTo(reply, sender);
                    } else if (reply != null) {
                        sendToServer(reply);
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    public static class Registration {
        public final IMessageHandler<?, ?> handler;
        public final Class<? extends IMessage> type;
        public final int discriminator;
        public final Side side;

        Registration(IMessageHandler<?, ?> handler, Class<? extends IMessage> type, int discriminator, Side side) {
            this.handler = handler;
            this.type = type;
            this.discriminator = discriminator;
            this.side = side;
        }
    }
}
