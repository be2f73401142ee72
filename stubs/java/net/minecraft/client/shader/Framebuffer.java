// Stand-in for Minecraft's Framebuffer: the fields RenderUtils reads.
package net.minecraft.client.shader;

public class Framebuffer {

    public float[] field_147625_i = new float[4];
    public boolean field_147619_e;
}
