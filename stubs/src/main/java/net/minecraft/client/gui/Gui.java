// Stand-in for Minecraft, written for this project: base of screens and widgets.
package net.minecraft.client.gui;

public class Gui {
	/** drawTexturedModalRect: no pixels are drawn. */
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
	}

	/** drawTexturedModalRect at float coordinates: no pixels are drawn. */
	public void func_175174_a(float x, float y, int textureX, int textureY, int width, int height) {
	}

	/** drawCenteredString: the text goes to the font renderer, centred on x. */
	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_175063_a(text, (float) (x - fontRenderer.func_78256_a(text) / 2), (float) y, color);
	}
}
