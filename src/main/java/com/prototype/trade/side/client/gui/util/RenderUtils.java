/*
 * Static drawing helpers for the client GUI. Flat quads, borders and textured quads are built from
 * one shared vertex-emitting routine. All of them use the global zLevel as depth.
 * tessellateTexturedStretchedRect assembles a nine-slice panel from several textured quads, with
 * getInterpolated mapping pixel offsets into sprite UV space. The remaining helpers are thin GL11
 * calls for scissoring, framebuffer clearing and texture parameters, and they act on whatever GL
 * state is currently bound.
 */
package com.prototype.trade.side.client.gui.util;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;

public final class RenderUtils
{

	/**
	 * Depth used for every vertex these helpers emit; it is public and mutable, so callers set it
	 * before drawing and it stays in effect for later calls.
	 */
	public static float zLevel = 0.0f;

	private RenderUtils()
	{
	}

	/**
	 * Linear blend between min and max; with min 0.2, max 0.6 and partial 0.25 it gives 0.2·0.75 +
	 * 0.6·0.25 = 0.3. Partial 0 returns min and partial 1 returns max.
	 */
	public static float getInterpolated(float min, float max, float partial)
	{
		return min * (1.0f - partial) + max * partial;
	}

	/**
	 * Draws one untextured quad by wrapping a single tessellateRect call between the GL_QUADS
	 * start call and the closing draw call on the shared tessellator.
	 */
	public static void drawRect(float x, float y, float width, float height)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78371_b(GL11.GL_QUADS);
		tessellateRect(tessellator, x, y, width, height);
		tessellator.func_78381_a();
	}

	/**
	 * The top and bottom strips span the full width, and the side strips fill only the height left
	 * between them, height − (top + bottom), so the corners are never drawn twice.
	 */
	public static void drawBorder(float x, float y, float width, float height, float top,
			float bottom, float left, float right)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78371_b(GL11.GL_QUADS);
		tessellateRect(tessellator, x, y, width, top);
		tessellateRect(tessellator, x, y + height - bottom, width, bottom);
		tessellateRect(tessellator, x, y + top, left, height - (top + bottom));
		tessellateRect(tessellator, x + width - right, y + top, right, height - (top + bottom));
		tessellator.func_78381_a();
	}

	/**
	 * Emits four vertices in the order left-bottom, right-bottom, right-top, left-top in screen
	 * space, where y grows downward. It must be called between the tessellator's start and draw
	 * calls.
	 */
	public static void tessellateRect(Tessellator tessellator, float x, float y, float width,
			float height)
	{
		tessellator.func_78377_a(x, y + height, zLevel);
		tessellator.func_78377_a(x + width, y + height, zLevel);
		tessellator.func_78377_a(x + width, y, zLevel);
		tessellator.func_78377_a(x, y, zLevel);
	}

	public static void drawTexturedRect(float x, float y, float width, float height, float minU,
			float minV, float maxU, float maxV)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78371_b(GL11.GL_QUADS);
		tessellateTexturedRect(tessellator, x, y, width, height, minU, minV, maxU, maxV);
		tessellator.func_78381_a();
	}

	/**
	 * Uses the same corner order as tessellateRect, so minV maps to the top edge y and maxV to the
	 * bottom edge y + height.
	 */
	public static void tessellateTexturedRect(Tessellator tessellator, float x, float y,
			float width, float height, float minU, float minV, float maxU, float maxV)
	{
		tessellator.func_78374_a(x, y + height, zLevel, minU, maxV);
		tessellator.func_78374_a(x + width, y + height, zLevel, maxU, maxV);
		tessellator.func_78374_a(x + width, y, zLevel, maxU, minV);
		tessellator.func_78374_a(x, y, zLevel, minU, minV);
	}

	/**
	 * Nine-slice drawing: the four corners keep their pixel size, while the edge strips and centre
	 * fill the remaining space. Each UV is found by turning a pixel offset into a fraction of
	 * texWidth or texHeight and passing it to getInterpolated over the sprite's range. The texture
	 * is stretched across the fill, not tiled.
	 */
	public static void tessellateTexturedStretchedRect(Tessellator tessellator, float x, float y,
			float width, float height, float spriteMinU, float spriteMinV, float spriteMaxU,
			float spriteMaxV, int texWidth, int texHeight, int inTop, int inBottom, int inLeft,
			int inRight)
	{
		// Parametry funkcji:
		// - pozycja prostokata do narysowania (x, y)
		// - rozmiar prostokata do narysowania (width, height)
		// - tekstura (spriteMinU, spriteMinV, spriteMaxU, spriteMaxV)
		// - rozmiary tekstury (texWidth, texHeight)
		// - rozmiary wycinka (inTop, inBottom, inLeft, inRight)

		// Lewy gorny rog
		tessellateTexturedRect(tessellator, x, y, inLeft, inTop, spriteMinU, spriteMinV,
				getInterpolated(spriteMinU, spriteMaxU, inLeft / (float) texWidth),
				getInterpolated(spriteMinV, spriteMaxV, inTop / (float) texHeight));

		// Prawy gorny rog
		tessellateTexturedRect(tessellator, x + width - inRight, y, inRight, inTop,
				getInterpolated(spriteMinU, spriteMaxU,
						1.0f - inRight / (float) texWidth), spriteMinV, spriteMaxU,
				getInterpolated(spriteMinV, spriteMaxV, inTop / (float) texHeight));

		// Lewy dolny rog
		tessellateTexturedRect(tessellator, x, y + height - inBottom, inLeft, inBottom, spriteMinU,
				getInterpolated(spriteMinV, spriteMaxV,
						1.0f - inBottom / (float) texHeight),
				getInterpolated(spriteMinU, spriteMaxU, inLeft / (float) texWidth), spriteMaxV);

		// Prawy dolny rog
		tessellateTexturedRect(tessellator, x + width - inRight, y + height - inBottom, inRight,
				inBottom,
				getInterpolated(spriteMinU, spriteMaxU,
						1.0f - inRight / (float) texWidth),
				getInterpolated(spriteMinV, spriteMaxV,
						1.0f - inBottom / (float) texHeight), spriteMaxU, spriteMaxV);

		// Reszta prostokata do rysowania
		float w = width - (inLeft + inRight);
		// w or h is zero or negative when the insets already cover the target; the strips and
		// centre below are then skipped and only the corners are drawn.
		float h = height - (inTop + inBottom);

		// Jesli jest miejsce na szerokosci -> wstaw gore i dol
		if (w > 0)
		{
			// Wypelnienie dziurki w okienku tekstury
			float u = (inLeft + Math.min(texWidth - (inLeft + inRight), w)) / texWidth;

			// Srodkowa gora
			tessellateTexturedRect(tessellator, x + inLeft, y, w, inTop,
					getInterpolated(spriteMinU, spriteMaxU, inLeft / (float) texWidth), spriteMinV,
					getInterpolated(spriteMinU, spriteMaxU, u),
					getInterpolated(spriteMinV, spriteMaxV, inTop / (float) texHeight));

			// Srodkowy dol
			tessellateTexturedRect(tessellator, x + inLeft, y + height - inBottom, w, inBottom,
					getInterpolated(spriteMinU, spriteMaxU, inLeft / (float) texWidth),
					getInterpolated(spriteMinV, spriteMaxV,
							1.0f - inBottom / (float) texHeight),
					getInterpolated(spriteMinU, spriteMaxU, u), spriteMaxV);
		}

		// Jesli jest miejsce na wysokosci -> wstaw krawedzie po bokach
		if (h > 0)
		{
			// Wypelnienie dziurki w okienku tekstury
			float v = (inTop + Math.min(texHeight - (inTop + inBottom), h)) / texHeight;

			// Srodkowa krawedz lewa
			tessellateTexturedRect(tessellator, x, y + inTop, inLeft, h, spriteMinU,
					getInterpolated(spriteMinV, spriteMaxV, inTop / (float) texHeight),
					getInterpolated(spriteMinU, spriteMaxU, inLeft / (float) texWidth),
					getInterpolated(spriteMinV, spriteMaxV, v));

			// Srodkowa krawedz prawa
			tessellateTexturedRect(tessellator, x + width - inRight, y + inTop, inRight, h,
					getInterpolated(spriteMinU, spriteMaxU,
							1.0f - inRight / (float) texWidth),
					getInterpolated(spriteMinV, spriteMaxV, inTop / (float) texHeight), spriteMaxU,
					getInterpolated(spriteMinV, spriteMaxV, v));
		}

		// Jesli jest miejsce na szerokosci i wysokosci -> wstaw srodek
		if (w > 0 && h > 0)
		{
			// Wypelnienie dziurki w okienku tekstury
			float u = (inLeft + Math.min(texWidth - (inLeft + inRight), w)) / texWidth;
			// Same fractions as the strips above, recomputed so the centre's UVs line up with the
			// edge strips on both axes.
			float v = (inTop + Math.min(texHeight - (inTop + inBottom), h)) / texHeight;

			// Srodek
			tessellateTexturedRect(tessellator, x + inLeft, y + inTop, w, h,
					getInterpolated(spriteMinU, spriteMaxU, inLeft / (float) texWidth),
					getInterpolated(spriteMinV, spriteMaxV, inTop / (float) texHeight),
					getInterpolated(spriteMinU, spriteMaxU, u),
					getInterpolated(spriteMinV, spriteMaxV, v));
		}
	}

	/**
	 * GL counts scissor y from the bottom, so the top-down y is flipped: y 10, height 20 and
	 * screenHeight 100 give a bottom of 70.
	 */
	public static void setScissor(int x, int y, int width, int height, int screenWidth,
			int screenHeight)
	{
		GL11.glScissor(x, screenHeight - (y + height), width, height);
	}

	/**
	 * Clears using the framebuffer's stored four-component colour. Depth is reset to 1.0 and added
	 * to the mask only when the framebuffer's boolean flag is set. The framebuffer itself must
	 * already be bound.
	 */
	public static void clearFramebuffer(Framebuffer framebuffer)
	{
		GL11.glClearColor(framebuffer.field_147625_i[0], framebuffer.field_147625_i[1],
				framebuffer.field_147625_i[2], framebuffer.field_147625_i[3]);

		int mask = GL11.GL_COLOR_BUFFER_BIT;
		if (framebuffer.field_147619_e)
		{
			GL11.glClearDepth(1.0D);
			mask |= GL11.GL_DEPTH_BUFFER_BIT;
		}

		GL11.glClear(mask);
	}

	/**
	 * Sets both minification and magnification on the currently bound 2D texture, so bind the
	 * texture first.
	 */
	public static void setTextureFilter(int filter)
	{
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
	}

	/**
	 * Applies the same wrap mode on both S and T of the bound 2D texture.
	 */
	public static void setTextureClamp(int clamp)
	{
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, clamp);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, clamp);
	}

}
