/*
 * End-to-end trade tests. Each test builds the host, gives items or money on the server, opens the
 * trade by mutual request, then clicks and types on the focused client. It checks both the server
 * containers and what each client draws. Click points come from the slot positions in initSlots,
 * offset by the window corner. Slot indices follow initSlots' order: with 36 main slots, index 36
 * is the first own-offer slot and 45 the first partner-offer slot. InventoryPlayer.mainSize is
 * static and is put back after each test.
 */
package com.prototype.trade;

import static com.prototype.trade.TestGame.LEFT;
import static com.prototype.trade.TestGame.TOP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prototype.trade.common.TradeState;
import com.prototype.trade.common.inventory.ContainerTradeAbstract;
import com.prototype.trade.side.server.inventory.ContainerTradeServer;

import java.awt.event.KeyEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Test;

public class TradeTest {

    private static final Item DIAMOND = new Item("diamond");
    private static final Item EMERALD = new Item("emerald");
    /** The first slot of the grid, of the own offer and of the partner's offer, and the ready button. */
    private static final int GRID_X = LEFT + 7 + 8;
    /**
     * Each point is a slot corner from initSlots plus 8, which reaches the slot's middle. The grid
     * starts at (7, 105), so GRID_X is 126 + 15 = 141 and GRID_Y is 29 + 113 = 142. The own offer
     * starts at (17, 20) and the partner's offer at x 105.
     */
    private static final int GRID_Y = TOP + 105 + 8;
    private static final int OFFER_X = LEFT + 17 + 8;
    private static final int OTHER_OFFER_X = LEFT + 105 + 8;
    private static final int OFFER_Y = TOP + 20 + 8;
    private static final int READY_X = LEFT + 30 + 12;
    private static final int READY_Y = TOP + 92 + 4;

    private TestGame game;

    @After
    public void resetInventorySize() {
        // mainSize is static, so a test that enlarges it would otherwise change the inventory of
        // every later test.
        InventoryPlayer.mainSize = 36;
    }

    /**
     * Puts the stack straight into the server player's slot, and two ticks let it reach the client
     * before any click.
     */
    private void give(String name, int slot, Item item, int count) throws Exception {
        game.launch.server.fml.enter();
        TestGame.server(name).field_71071_by.func_70299_a(slot, new ItemStack(item, count));
        game.tick(2);
    }

    private static ContainerTradeServer container(String name) {
        return (ContainerTradeServer) TestGame.server(name).field_71070_bA;
    }

    /**
     * The stack in the client's open container at that index as text, "null" when the slot is
     * empty, for example 5xdiamond.
     */
    private static String slot(Minecraft client, int index) {
        return String.valueOf(client.field_71439_g.field_71070_bA.func_75139_a(index).func_75211_c());
    }

    /** Alice offers her first grid stack. */
    private void offerFirstStack() throws Exception {
        // The first click picks up the stack and the second drops it into the first offer slot.
        game.click(GRID_X, GRID_Y);
        game.click(OFFER_X, OFFER_Y);
    }

    /** Asking back opens the trade window on both clients with the server's window ids. */
    @Test
    public void askingBackOpensTheTrade() throws Exception {
        game = new TestGame();
        game.openTrade();
        for (Minecraft client : game.launch.clients) {
            assertEquals("GuiTrade", client.field_71462_r.getClass().getSimpleName());
            assertTrue(TestGame.drawn(client).containsAll(java.util.Arrays.asList("Alice", "Bob")));
            EntityPlayerMP player = TestGame.server(client.field_71439_g.func_70005_c_());
            assertTrue(player.field_71070_bA instanceof ContainerTradeServer);
            // The window ids must match, because the server sends its id in MessageTradeGui.
            assertEquals(player.field_71070_bA.field_75152_c, client.field_71439_g.field_71070_bA.field_75152_c);
        }
        assertEquals("Bob", container("Alice").otherPlayerName);
    }

    /** A stack clicked into the own offer shows in the partner's other offer, which he cannot change. */
    @Test
    public void offeredItemsReachThePartner() throws Exception {
        game = new TestGame();
        give("Alice", 0, DIAMOND, 5);
        game.openTrade();
        offerFirstStack();
        assertEquals("5xdiamond", String.valueOf(container("Alice").func_75139_a(36).func_75211_c()));
        assertNull(TestGame.server("Alice").field_71071_by.func_70301_a(0));
        // On Bob's side, index 45 comes after his 36 grid slots and 9 own-offer slots, so it is
        // the first slot of Alice's offer.
        assertEquals("5xdiamond", slot(game.bob, 45));
        game.focus(game.bob);
        // This click moves nothing, because the partner-offer slot refuses both taking and
        // placing. Bob holds nothing and Alice's offer stays in place.
        game.click(OTHER_OFFER_X, OFFER_Y);
        assertEquals("5xdiamond", slot(game.bob, 45));
        assertNull(game.bob.field_71439_g.field_71071_by.func_70445_o());
        assertEquals("5xdiamond", String.valueOf(container("Alice").func_75139_a(36).func_75211_c()));
        assertNull(TestGame.server("Bob").field_71071_by.func_70445_o());
    }

    private Object scrollbar() throws Exception {
        return TestGame.field(game.alice.field_71462_r, "scrollbar");
    }

    /** A main inventory of 6 rows scrolls a row at a time under the wheel; 4 rows do not scroll. */
    @Test
    public void wheelScrollsABigInventory() throws Exception {
        // 54 slots make six rows. Slot 36 is in row index 4, below the four rows shown at first,
        // so it only appears after scrolling.
        InventoryPlayer.mainSize = 54;
        game = new TestGame();
        give("Alice", 36, DIAMOND, 3);
        game.openTrade();
        assertTrue((Boolean) TestGame.field(scrollbar(), "visible"));
        assertNull(TestGame.drawnAt(game.alice, LEFT + 7, TOP + 105 + 3 * 18));
        game.move(GRID_X, GRID_Y);
        game.wheelDown();
        // One wheel step shifts the grid by a row, so row 4 is drawn in the fourth visible row, at
        // 105 + 3 * 18.
        assertEquals("3xdiamond", TestGame.drawnAt(game.alice, LEFT + 7, TOP + 105 + 3 * 18).text);
        Object view = TestGame.field(scrollbar(), "view");
        java.lang.reflect.Method now = view.getClass().getMethod("getNow");
        now.setAccessible(true);
        assertEquals(1, now.invoke(view));

        InventoryPlayer.mainSize = 36;
        game = new TestGame();
        game.openTrade();
        assertFalse((Boolean) TestGame.field(scrollbar(), "visible"));
    }

    /** The own amount keeps digits only and reaches the partner; above the balance it is red and not READY. */
    @Test
    public void moneyFieldFiltersAndChecksTheBalance() throws Exception {
        game = new TestGame();
        game.setBalance("Alice", 50);
        game.openTrade();
        // The amount text is drawn at TOP + 78: Alice's at LEFT + 22, and Bob's copy of it in his
        // partner half at LEFT + 110.
        int fieldY = TOP + 78;
        // "007a" leaves 7: the letter is dropped and the leading zeros do not remain.
        game.type("007a");
        assertEquals("7", TestGame.drawnAt(game.alice, LEFT + 6 + 16, fieldY).text);
        // A colour of -1 while 7 is within Alice's balance of 50.
        assertEquals(-1, TestGame.drawnAt(game.alice, LEFT + 6 + 16, fieldY).color);
        assertEquals("7", TestGame.drawnAt(game.bob, LEFT + 94 + 16, fieldY).text);
        assertEquals(7, container("Alice").getMoney());
        game.click(READY_X, READY_Y);
        assertEquals(TradeState.READY, container("Alice").getTradeState());
        // Typing 9 makes 79, which is above 50. The text turns red, READY is taken back on the
        // server, and Bob sees NOT_READY.
        game.type("9");
        assertEquals("79", TestGame.drawnAt(game.bob, LEFT + 94 + 16, fieldY).text);
        assertEquals(0xffff0000, TestGame.drawnAt(game.alice, LEFT + 6 + 16, fieldY).color);
        assertEquals(TradeState.NOT_READY, container("Alice").getTradeState());
        assertEquals("NOT_READY", TestGame.otherState(game.bob.field_71439_g.field_71070_bA));
        // READY stays refused while the amount exceeds the balance.
        game.click(READY_X, READY_Y);
        assertEquals(TradeState.NOT_READY, container("Alice").getTradeState());
    }

    /** The ready button shows on both clients; both READY draw the seconds left. */
    @Test
    public void readyButtonAndCountdown() throws Exception {
        game = new TestGame();
        game.openTrade();
        game.click(READY_X, READY_Y);
        assertEquals("READY", TestGame.state(game.alice.field_71439_g.field_71070_bA));
        assertEquals("READY", TestGame.otherState(game.bob.field_71439_g.field_71070_bA));
        // No countdown is drawn while only one side is READY.
        assertNull(TestGame.drawnAt(game.alice, LEFT + 84, TOP + 78));
        game.focus(game.bob);
        game.click(READY_X, READY_Y);
        for (Minecraft client : game.launch.clients) {
            Container container = client.field_71439_g.field_71070_bA;
            assertEquals("READY", TestGame.state(container));
            assertEquals("READY", TestGame.otherState(container));
            // The countdown shows whole seconds from 1 to 5, which follows from the 5000 ms delay.
            assertTrue(TestGame.drawnAt(client, LEFT + 84, TOP + 78).text.matches("[1-5]"));
        }
    }

    /** Both offer and press READY: Alice 5 diamonds and 20, Bob 3 emeralds. */
    private void bothReady() throws Exception {
        game.setBalance("Alice", 100);
        game.setBalance("Bob", 50);
        give("Alice", 0, DIAMOND, 5);
        give("Bob", 0, EMERALD, 3);
        game.openTrade();
        offerFirstStack();
        game.type("20");
        game.click(READY_X, READY_Y);
        // Bob's clicks need focus on his client. The final assert proves that both READY states
        // set the swap time.
        game.focus(game.bob);
        game.click(GRID_X, GRID_Y);
        game.click(OFFER_X, OFFER_Y);
        game.click(READY_X, READY_Y);
        assertNotNull(container("Alice").swapTimeMillis);
    }

    /** At the end of the countdown items and money change hands and both windows close. */
    @Test
    public void countdownSwapsTheOffers() throws Exception {
        game = new TestGame();
        bothReady();
        // waitUntil ticks past the swap time, so the server's container update reaches the swap.
        game.waitUntil(container("Alice").swapTimeMillis);
        for (Minecraft client : game.launch.clients) {
            assertNull(client.field_71462_r);
            // Both container fields hold the same object again, so each window closed on the
            // client too.
            assertSame(client.field_71439_g.field_71069_bz, client.field_71439_g.field_71070_bA);
        }
        assertEquals("3xemerald", String.valueOf(TestGame.server("Alice").field_71071_by.func_70301_a(0)));
        assertEquals("5xdiamond", String.valueOf(TestGame.server("Bob").field_71071_by.func_70301_a(0)));
        assertEquals("3xemerald", slot(game.alice, 0));
        assertEquals("5xdiamond", slot(game.bob, 0));
        // The balances follow swap: Alice has 100 - 20 + 0 = 80 and Bob 50 - 0 + 20 = 70.
        assertEquals(80, TestGame.localBalance(game.alice));
        assertEquals(70, TestGame.localBalance(game.bob));
    }

    /** When a balance no longer covers its amount, nothing moves and both are NOT_READY. */
    @Test
    public void uncoveredAmountStopsTheSwap() throws Exception {
        game = new TestGame();
        bothReady();
        // The balance drops in the server tick that swaps, before Alice's client can take READY back.
        Thread.sleep(container("Alice").swapTimeMillis - System.currentTimeMillis() + 10);
        // setBalance's ticks run the server, which finds Alice's 10 below her amount of 20 and
        // resets both sides instead of swapping.
        game.setBalance("Alice", 10);
        ContainerTradeAbstract alice = container("Alice");
        assertEquals(TradeState.NOT_READY, alice.getTradeState());
        assertEquals(TradeState.NOT_READY, alice.otherContainer.getTradeState());
        assertNull(alice.swapTimeMillis);
        assertEquals("NOT_READY", TestGame.state(game.bob.field_71439_g.field_71070_bA));
        assertEquals("NOT_READY", TestGame.otherState(game.bob.field_71439_g.field_71070_bA));
        // The diamonds are still in Alice's offer at index 36, and the clients still hold 10 and
        // 50, so nothing changed hands.
        assertEquals("5xdiamond", String.valueOf(alice.func_75139_a(36).func_75211_c()));
        assertEquals(10, TestGame.localBalance(game.alice));
        assertEquals(50, TestGame.localBalance(game.bob));
    }

    /** Esc ends the trade for both and each offer goes back to its owner. */
    @Test
    public void escapeCancelsForBoth() throws Exception {
        game = new TestGame();
        give("Alice", 0, DIAMOND, 5);
        game.openTrade();
        offerFirstStack();
        game.focus(game.bob);
        // Escape closes Bob's window. The server's closing path then closes Alice's window and
        // returns each offer to its owner.
        game.keys(KeyEvent.VK_ESCAPE);
        game.tick(3);
        for (Minecraft client : game.launch.clients) {
            assertNull(client.field_71462_r);
            assertSame(TestGame.server(client.field_71439_g.func_70005_c_()).field_71069_bz, TestGame.server(client.field_71439_g.func_70005_c_()).field_71070_bA);
        }
        // Alice's diamonds are back in her first inventory slot, on the server and on her client.
        assertEquals("5xdiamond", String.valueOf(TestGame.server("Alice").field_71071_by.func_70301_a(0)));
        assertEquals("5xdiamond", slot(game.alice, 0));
    }

    /** A click that changes a READY player's offer takes READY back, and the partner sees it. */
    @Test
    public void changingTheOfferTakesReadyBack() throws Exception {
        game = new TestGame();
        give("Alice", 0, DIAMOND, 5);
        game.openTrade();
        // Alice becomes READY before changing her offer, so the click that fills the offer slot
        // must take READY back.
        game.click(READY_X, READY_Y);
        offerFirstStack();
        assertEquals(TradeState.NOT_READY, container("Alice").getTradeState());
        assertEquals("NOT_READY", TestGame.state(game.alice.field_71439_g.field_71070_bA));
        assertEquals("NOT_READY", TestGame.otherState(game.bob.field_71439_g.field_71070_bA));
    }
}
