// Stand-in for the game's launcher: the server and the clients in one JVM, one LWJGL window that
// the clients share, and one step of the game loop.
package net.minecraft.launchwrapper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Launch {

    public static final String[] MODS = {"ru.zixel.economy.EconomyMod", "com.prototype.trade.Trade"};

    public final MinecraftServer server;
    public final List<Minecraft> clients = new ArrayList<>();
    /** The client that reads the window's input. */
    public Minecraft focused;

    public Launch(String... players) throws Exception {
        if (!Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.setLocation(0, 0);
            Display.setTitle("Minecraft 1.7.10");
            Display.create();
        }
        server = new MinecraftServer(MODS);
        for (String name : players) {
            Minecraft client = new Minecraft(name, MODS);
            server.join(client);
            clients.add(client);
        }
        focused = clients.get(0);
    }

    /** Server tick, client ticks, then a frame of each client, the focused one shown. */
    public void tick() throws LWJGLException {
        server.func_71217_p();
        for (Minecraft client : clients) {
            client.func_71407_l(client == focused);
        }
        for (Minecraft client : clients) {
            if (client != focused) {
                client.render();
            }
        }
        focused.render();
        Display.update();
    }
}
