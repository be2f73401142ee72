// Stand-in for the Minecraft client: a tick handles what arrived, reads the window's input when
// focused and posts the client tick; a frame draws the overlay or the open screen.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Scanner;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * A tick posts only the END phase of the client tick, unlike FML, which posts a START tick before
 * the game's tick work and an END tick after it.
 */
public class Minecraft {

    public final Queue<Runnable> inbox = new ArrayDeque<>();
    /** The translated chat lines and the sounds played, in order. */
    public final List<String> chat = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    /** This client's player on the server, where its packets go. */
    public EntityPlayerMP connection;
    public final EntityClientPlayerMP field_71439_g;
    public final WorldClient field_71441_e = new WorldClient();
    public Entity field_147125_j;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    public final FMLCommonHandler fml;
    private final TextureManager textureManager = new TextureManager();

    public Minecraft(String name, String... mods) throws Exception {
        field_71439_g = new EntityClientPlayerMP(this, name);
        fml = new FMLCommonHandler(Side.CLIENT, this, new LaunchClassLoader(Minecraft.class.getClassLoader()));
        fml.loadMods(mods);
    }

    /**
     * Answers with the client of whichever side entered last, unlike Minecraft, which keeps one
     * static instance.
     */
    public static Minecraft func_71410_x() {
        return FMLCommonHandler.instance().client;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /** Plays a sound that the domain's sounds.json defines. */
    public void playSound(String name) {
        String[] id = name.split(":", 2);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + id[0] + "/sounds.json")) {
            // Throws for a sound that the domain's sounds.json does not name, unlike Minecraft,
            // which only logs the unknown sound and plays nothing.
            if (in == null || !new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains('"' + id[1] + '"')) {
                throw new IllegalStateException("sound not defined: " + name);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sounds.add(name);
    }

    public void func_71407_l(boolean readInput) {
        fml.enter();
        for (Runnable packet; (packet = inbox.poll()) != null; ) {
            packet.run();
        }
        if (readInput && field_71462_r != null) {
            field_71462_r.func_146269_k();
        } else if (readInput) {
            while (Mouse.next()) {
            }
            while (Keyboard.next()) {
                for (KeyBinding key : field_71474_y.keyBindings) {
                    if (Keyboard.getEventKeyState() && key.func_151463_i() == Keyboard.getEventKey()) {
                        key.pressTime++;
                    }
                }
            }
        }
        fml.bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame in GUI coordinates; the font renderer keeps what this frame drew. */
    public void render() {
        fml.enter();
        field_71466_p.drawn.clear();
        ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
        int width = resolution.func_78326_a();
        int height = resolution.func_78328_b();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, width, height, 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        if (field_71462_r == null) {
            // Posts only the crosshairs Post event, unlike Forge's in-game overlay, which posts
            // Pre and Post events for each element it draws.
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CROSSHAIRS));
        } else {
            int x = Mouse.getX() * width / field_71443_c;
            int y = height - Mouse.getY() * height / field_71440_d - 1;
            field_71462_r.func_73863_a(x, y, 0);
        }
    }
}
