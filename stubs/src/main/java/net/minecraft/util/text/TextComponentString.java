// Stand-in for Minecraft, written for this project: plain chat text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	public String func_150254_d() {
		return this.text + TextFormatting.RESET;
	}

	public String func_150260_c() {
		return this.text;
	}
}
