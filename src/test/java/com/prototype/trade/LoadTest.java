/*
 * Checks that the mod loads on the server and on each client with its side's classes, and that
 * Proxy's class lookup and event registration work. The first test reads the server's Trade class
 * directly. For each client it reads a separate copy of Trade loaded by that client's own loader,
 * and checks the seven channel registrations, the key binding and the event handlers. The second
 * test exercises Proxy's static helpers in the server's context.
 */
package com.prototype.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.prototype.trade.common.inventory.InventoryTrade;
import com.prototype.trade.common.network.NetworkHandler;
import com.prototype.trade.common.proxy.Proxy;
import com.prototype.trade.side.server.network.SNetworkHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class LoadTest {

    /**
     * Collects the simple class names of a bus's handlers, so the checks compare names instead of
     * loading client classes in the test's own loader.
     */
    private static List<String> classes(EventBus bus) {
        List<String> names = new ArrayList<>();
        for (Object handler : bus.handlers) {
            names.add(handler.getClass().getSimpleName());
        }
        return names;
    }

    /** The mod loads on the server and on each client with its side's classes. */
    @Test
    public void loadsOnEachSide() throws Exception {
        TestGame game = new TestGame();
        FMLCommonHandler server = game.launch.server.fml;
        // The server must register seven messages on the trade channel, the same count each client
        // must register.
        assertEquals(7, server.channels.get("trade").registrations.size());
        assertEquals("SNetworkHandler", TestGame.field(Trade.getInstance(), "networkHandler").getClass().getSimpleName());
        assertEquals("SProxy", Trade.getProxy().getClass().getSimpleName());
        for (Minecraft client : game.launch.clients) {
            // Each client has its own loader, so its Trade is a distinct class with its own static
            // instance and proxy, and it can only be reached by reflection.
            Class<?> trade = Class.forName(Trade.class.getName(), true, client.fml.loader);
            assertNotSame(Trade.class, trade);
            Object instance = trade.getMethod("getInstance").invoke(null);
            assertEquals(7, client.fml.channels.get("trade").registrations.size());
            assertEquals("CNetworkHandler", TestGame.field(instance, "networkHandler").getClass().getSimpleName());
            assertEquals("CProxy", trade.getMethod("getProxy").invoke(null).getClass().getSimpleName());
            // CProxy is also a per-client class, so its keyTrade field is read reflectively.
            KeyBinding key = (KeyBinding) Class.forName("com.prototype.trade.side.client.proxy.CProxy", true, client.fml.loader).getField("keyTrade").get(null);
            assertEquals("Trade", key.keyDescription);
            // V is the key that the input tests press.
            assertEquals(Keyboard.KEY_V, key.func_151463_i());
            assertEquals("key.categories.gameplay", key.keyCategory);
            assertTrue(client.field_71474_y.keyBindings.contains(key));
            // GuiOverlay and CProxy must be registered on both the Forge bus and the FML bus.
            assertTrue(classes(client.fml.forgeBus).containsAll(java.util.Arrays.asList("GuiOverlay", "CProxy")));
            assertTrue(classes(client.fml.bus()).containsAll(java.util.Arrays.asList("GuiOverlay", "CProxy")));
        }
    }

    /** The naming rule picks the side's class or the class itself; events go on both buses and off. */
    @Test
    public void sideClassesAndEvents() throws Exception {
        TestGame game = new TestGame();
        // The server's context is entered first, so the static Proxy calls below run as on the
        // server.
        game.launch.server.fml.enter();
        // NetworkHandler must resolve to its server class, while InventoryTrade must come back as
        // itself.
        assertEquals(SNetworkHandler.class, Proxy.getInstance(NetworkHandler.class).getClass());
        assertEquals(InventoryTrade.class, Proxy.getClass(InventoryTrade.class));
        // Any object serves as a handler, because only membership in both bus lists is checked,
        // before and after unregistering.
        Object handler = new Object();
        Proxy.registerEvents(handler);
        assertTrue(game.launch.server.fml.forgeBus.handlers.contains(handler));
        assertTrue(game.launch.server.fml.bus().handlers.contains(handler));
        Proxy.unregisterEvents(handler);
        assertFalse(game.launch.server.fml.forgeBus.handlers.contains(handler));
        assertFalse(game.launch.server.fml.bus().handlers.contains(handler));
    }
}
