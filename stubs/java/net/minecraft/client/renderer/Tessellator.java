// Stand-in for Minecraft's Tessellator: collects vertices and draws them with GL.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {

    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();
    private int mode;

    public void func_78382_b() {
        func_78371_b(GL11.GL_QUADS);
    }

    public void func_78371_b(int mode) {
        // No IllegalStateException when already drawing, unlike Minecraft.
        this.mode = mode;
        vertices.clear();
    }

    public void func_78377_a(double x, double y, double z) {
        vertices.add(new double[]{x, y, z});
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new double[]{x, y, z, u, v});
    }

    public int func_78381_a() {
        GL11.glBegin(mode);
        for (double[] v : vertices) {
            if (v.length > 3) {
                GL11.glTexCoord2d(v[3], v[4]);
            }
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
        vertices.clear();
        // Always 0 here; Minecraft returns the size of the drawn data.
        return 0;
    }
}
