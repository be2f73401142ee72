package com.prototype.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.Test;

public class ClientInputTest {

    private static final String HINT = "Press V to offer Bob a trade";

    /** The key sends a request that the asked player hears and reads; a second one waits 6 s. */
    @Test
    public void requestReachesTheAskedPlayer() throws Exception {
        TestGame game = new TestGame();
        game.aim(game.alice, "Bob");
        game.keys(KeyEvent.VK_V);
        assertEquals(Collections.singletonList("trade:trade.notification"), game.bob.sounds);
        assertEquals(Arrays.asList("Alice wants to trade with you", "Press V while looking at Alice to accept"), game.bob.chat);
        game.keys(KeyEvent.VK_V);
        assertEquals(2, game.bob.chat.size());
        assertEquals(1, game.bob.sounds.size());
    }

    /** Alt with the key hides the hint and shows it again, and sends nothing. */
    @Test
    public void altTogglesTheHint() throws Exception {
        TestGame game = new TestGame();
        game.aim(game.alice, "Bob");
        game.keys(KeyEvent.VK_ALT, KeyEvent.VK_V);
        assertEquals(Collections.singletonList("Trade hint hidden"), game.alice.chat);
        assertFalse(TestGame.drawn(game.alice).contains(HINT));
        game.keys(KeyEvent.VK_ALT, KeyEvent.VK_V);
        assertEquals(Arrays.asList("Trade hint hidden", "Trade hint shown"), game.alice.chat);
        assertTrue(TestGame.drawn(game.alice).contains(HINT));
        assertTrue(game.bob.chat.isEmpty());
    }

    /**
     * Aiming at a player draws the two hint lines under the crosshair, but not for an invisible
     * player one cannot see, nor over a screen.
     */
    @Test
    public void hintUnderTheCrosshair() throws Exception {
        TestGame game = new TestGame();
        assertTrue(TestGame.drawn(game.alice).isEmpty());
        game.aim(game.alice, "Bob");
        game.tick(1);
        FontRenderer.Text hint = TestGame.drawnAt(game.alice, 213 - HINT.length() * 3, 140);
        assertNotNull(hint);
        assertEquals(HINT, hint.text);
        assertEquals("Alt+V hides this hint", TestGame.drawnAt(game.alice, 213 - 21 * 3, 150).text);
        EntityPlayer bob = (EntityPlayer) game.alice.field_147125_j;
        bob.invisible = true;
        game.tick(1);
        assertFalse(TestGame.drawn(game.alice).contains(HINT));
        bob.team = game.alice.field_71439_g.team = "red";
        game.tick(1);
        assertTrue(TestGame.drawn(game.alice).contains(HINT));
        game.alice.fml.enter();
        game.alice.func_147108_a(new GuiScreen());
        game.tick(1);
        assertTrue(TestGame.drawn(game.alice).isEmpty());
    }
}
