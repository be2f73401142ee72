// Stand-in for Minecraft's TextureManager: loads a PNG from the class path once and binds it; a
// missing texture is an error.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {

    private final Map<String, Integer> textures = new HashMap<>();

    public void func_110577_a(ResourceLocation location) {
        Integer id = textures.get(location.path);
        if (id == null) {
            id = load(location.path);
            textures.put(location.path, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    private static int load(String path) {
        BufferedImage image;
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                // Minecraft does not throw for a missing file: it logs a warning and binds its
                // missing-texture placeholder instead.
                throw new IllegalStateException("missing texture " + path);
            }
            image = ImageIO.read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int argb : image.getRGB(0, 0, w, h, null, 0, w)) {
            pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
