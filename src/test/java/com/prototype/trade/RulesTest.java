/*
 * Covers rules that need no clicks. Each trade message is written to a buffer and read back into a
 * fresh instance. A null name and an unknown state byte must fail. The server must ignore some
 * requests. ContainerTradeAbstract.setTradeState must keep the shared countdown. The last test
 * links two bare containers directly, with no server or network, so only the state logic runs.
 */
package com.prototype.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prototype.trade.common.TradeState;
import com.prototype.trade.common.inventory.ContainerTradeAbstract;
import com.prototype.trade.common.network.message.MessageTradeGui;
import com.prototype.trade.common.network.message.MessageTradeMoney;
import com.prototype.trade.common.network.message.MessageTradeRequest;
import com.prototype.trade.common.network.message.MessageTradeState;
import com.prototype.trade.side.server.network.SNetworkHandler;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

public class RulesTest {

    /**
     * The zero-readable check proves that fromBytes consumes exactly what toBytes wrote, so no
     * field is skipped or left behind.
     */
    private static <T extends IMessage> T overTheWire(IMessage sent, T received) {
        ByteBuf buf = Unpooled.buffer();
        sent.toBytes(buf);
        received.fromBytes(buf);
        assertEquals(0, buf.readableBytes());
        return received;
    }

    @Test
    public void messagesComeBackEqual() {
        // A non-ASCII first letter checks that the name survives its byte encoding.
        assertEquals("Ålice", overTheWire(new MessageTradeRequest("Ålice"), new MessageTradeRequest()).getPlayerName());
        MessageTradeGui gui = overTheWire(new MessageTradeGui("Bob", 42), new MessageTradeGui());
        assertEquals("Bob", gui.getOtherPlayerName());
        assertEquals(42, gui.getWindowID());
        MessageTradeState state = overTheWire(new MessageTradeState(TradeState.NOT_READY, TradeState.READY), new MessageTradeState());
        assertEquals(TradeState.NOT_READY, state.getState());
        assertEquals(TradeState.READY, state.getOtherState());
        // An empty own value must stay empty, which is distinct from zero, while the other value
        // must come back as 7.
        MessageTradeMoney money = overTheWire(new MessageTradeMoney(OptionalInt.empty(), OptionalInt.of(7)), new MessageTradeMoney());
        assertEquals(OptionalInt.empty(), money.getValue());
        assertEquals(OptionalInt.of(7), money.getValueOther());
    }

    @Test(expected = NullPointerException.class)
    public void nullNameFailsOnSend() {
        // The failure comes when the message is written, before anything is sent.
        new MessageTradeGui(null, 1).toBytes(Unpooled.buffer());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void unknownStateFailsOnReceive() {
        // The second byte, 2, is not a known state, so reading it must throw.
        new MessageTradeState().fromBytes(Unpooled.buffer().writeByte(0).writeByte(2));
    }

    /** A request to an unknown player or to oneself opens nothing and tells nobody. */
    @Test
    public void requestToNobodyOrOneselfIsIgnored() throws Exception {
        TestGame game = new TestGame();
        game.launch.server.fml.enter();
        EntityPlayerMP alice = TestGame.server("Alice");
        // The handler is fetched by reflection so the test can call it directly, without a client
        // sending anything.
        SNetworkHandler handler = (SNetworkHandler) TestGame.field(Trade.getInstance(), "networkHandler");
        // The context carries Alice's server connection, which makes Alice the sender of each
        // request.
        MessageContext ctx = new MessageContext(alice.field_71135_a, Side.SERVER);
        // Oneself twice: a remembered self-request would open a trade on the second.
        for (String name : new String[]{"Nobody", "Alice", "Alice"}) {
            assertNull(handler.handleTradeRequest(new MessageTradeRequest(name), ctx));
        }
        for (Minecraft client : game.launch.clients) {
            // No client received anything, so nothing was forwarded for any of the three names.
            assertTrue(client.inbox.isEmpty());
        }
        // Both of Alice's container fields still hold the same object, the same check the trade
        // tests use to show that no trade window is open.
        assertSame(alice.field_71069_bz, alice.field_71070_bA);
    }

    /** Both READY set the same swap time on both sides; either going NOT_READY clears both. */
    @Test
    public void countdownRunsOnlyWhileBothAreReady() {
        // Anonymous subclasses suffice, because setTradeState reads otherContainer, so both links
        // must be set before the first call.
        ContainerTradeAbstract alice = new ContainerTradeAbstract(new EntityPlayer("Alice"), "Bob") { };
        ContainerTradeAbstract bob = new ContainerTradeAbstract(new EntityPlayer("Bob"), "Alice") { };
        alice.otherContainer = bob;
        bob.otherContainer = alice;
        alice.setTradeState(TradeState.READY);
        assertNull(alice.swapTimeMillis);
        assertNull(bob.swapTimeMillis);
        // before is taken ahead of Bob's call, so the swap time must be at least before plus 5000
        // ms. For example, before = 1000 requires at least 6000.
        long before = System.currentTimeMillis();
        bob.setTradeState(TradeState.READY);
        assertNotNull(alice.swapTimeMillis);
        assertEquals(alice.swapTimeMillis, bob.swapTimeMillis);
        assertTrue(alice.swapTimeMillis >= before + ContainerTradeAbstract.SWAP_DELAY_MILLIS);
        // Alice's call clears Bob's time too, because setTradeState writes the partner's field as
        // well as its own.
        alice.setTradeState(TradeState.NOT_READY);
        assertNull(alice.swapTimeMillis);
        assertNull(bob.swapTimeMillis);
    }
}
