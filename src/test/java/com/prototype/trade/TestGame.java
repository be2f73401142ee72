/*
 * Runs the host with Alice and Bob and drives them through a java.awt.Robot, so key and mouse
 * input reaches the focused client the way a player's would. Each action is followed by a few host
 * ticks, which lets messages between the clients and the server settle before a test checks
 * anything. Static helpers read server players, balances, drawn text and container states. Some of
 * them use reflection, because each client loads the mod's classes with its own loader.
 */
package com.prototype.trade;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.LWJGLException;

import ru.zixel.economy.EconomyMod;

/**
 * The stand-in host with Alice and Bob, driven through the X server as a player would.
 */
class TestGame {

    /** Where the trade window's top left corner lies in GUI coordinates (427x240). */
    static final int LEFT = (427 - 174) / 2;
    /**
     * With integer division, LEFT is 253 / 2 = 126 and TOP is 58 / 2 = 29, which centres a 174 by
     * 182 window on the 427 by 240 GUI.
     */
    static final int TOP = (240 - 182) / 2;

    final Launch launch;
    final Minecraft alice;
    final Minecraft bob;
    private final Robot robot;

    TestGame() throws Exception {
        launch = new Launch("Alice", "Bob");
        alice = launch.clients.get(0);
        bob = launch.clients.get(1);
        robot = new Robot();
        // Screen pixels are twice the GUI units, as move shows, so (427, 240) is the middle of the
        // screen. The five ticks then settle start-up.
        robot.mouseMove(427, 240);
        tick(5);
    }

    void tick(int times) throws LWJGLException, InterruptedException {
        for (int i = 0; i < times; i++) {
            // The short pause lets real time pass between ticks, which the timed countdown relies
            // on.
            Thread.sleep(15);
            launch.tick();
        }
    }

    /** Ticks until the given time has passed. */
    void waitUntil(long millis) throws Exception {
        // Ticks until the time has passed, then three more, so a swap due at that time and its
        // messages reach the clients.
        while (System.currentTimeMillis() < millis) {
            tick(1);
        }
        tick(3);
    }

    void focus(Minecraft client) throws Exception {
        // Only the focused client reads the Robot's input, and two ticks let the switch take
        // effect.
        launch.focused = client;
        tick(2);
    }

    /** Presses the keys together, then lets them go. */
    void keys(int... codes) throws Exception {
        for (int code : codes) {
            robot.keyPress(code);
        }
        tick(4);
        // Keys are released in reverse order, so a modifier such as Alt is still held when the
        // letter goes up.
        for (int i = codes.length - 1; i >= 0; i--) {
            robot.keyRelease(codes[i]);
        }
        tick(4);
    }

    void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            // Each character is pressed on its own. For example, '0' presses the 0 key and 'a' the
            // A key.
            keys(KeyEvent.getExtendedKeyCodeForChar(c));
        }
    }

    void move(int x, int y) throws Exception {
        // GUI coordinates are doubled and shifted one pixel to land inside the GUI pixel. For
        // example, GUI (10, 20) becomes screen (21, 41).
        robot.mouseMove(x * 2 + 1, y * 2 + 1);
        tick(2);
    }

    /** A left click at a point of the focused client's screen, in GUI coordinates. */
    void click(int x, int y) throws Exception {
        move(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        tick(2);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        tick(4);
    }

    void wheelDown() throws Exception {
        robot.mouseWheel(1);
        tick(4);
    }

    void aim(Minecraft client, String name) {
        // Sets the client's aimed entity to the named player in its world; an unknown name leaves
        // the aim as it was.
        for (EntityPlayer player : client.field_71441_e.field_73010_i) {
            if (player.func_70005_c_().equals(name)) {
                client.field_147125_j = player;
            }
        }
    }

    /** Alice asks Bob, Bob asks back: the trade window opens for both. */
    void openTrade() throws Exception {
        aim(alice, "Bob");
        aim(bob, "Alice");
        // Bob must ask back before the trade opens. Focus ends on Alice, so later clicks and keys
        // act for her.
        focus(alice);
        keys(KeyEvent.VK_V);
        focus(bob);
        keys(KeyEvent.VK_V);
        focus(alice);
    }

    static EntityPlayerMP server(String name) {
        return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
    }

    void setBalance(String name, int value) throws Exception {
        // The server context comes first so the balance is set on the server, and two ticks let
        // the change reach the clients.
        launch.server.fml.enter();
        EconomyMod.setBalance(server(name), value);
        tick(2);
    }

    /** What the client's EconomyMod holds as its player's balance. */
    static int localBalance(Minecraft client) throws Exception {
        // Read through the client's loader, because each client holds its own copy of EconomyMod's
        // statics.
        return Class.forName("ru.zixel.economy.EconomyMod", true, client.fml.loader).getField("localMoneyBalance").getInt(null);
    }

    /** The texts drawn in the client's last frame. */
    static List<String> drawn(Minecraft client) {
        List<String> texts = new ArrayList<>();
        for (FontRenderer.Text text : client.field_71466_p.drawn) {
            texts.add(text.text);
        }
        return texts;
    }

    static FontRenderer.Text drawnAt(Minecraft client, int x, int y) {
        for (FontRenderer.Text text : client.field_71466_p.drawn) {
            // Only an exact position matches; the first text drawn there is returned, and null
            // means nothing was drawn at that point.
            if (text.x == x && text.y == y) {
                return text;
            }
        }
        return null;
    }

    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        // Walks up the superclasses until the field is found, so inherited private fields such as
        // otherContainer can be read.
        while (true) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    static String state(Container container) throws Exception {
        // Works on client and server containers alike through reflection, and toString gives the
        // state's name, for example READY.
        return container.getClass().getMethod("getTradeState").invoke(container).toString();
    }

    static String otherState(Container container) throws Exception {
        return state((Container) field(container, "otherContainer"));
    }
}
