// Stand-in for Minecraft, written for this project: literal chat text without style.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	/** The text followed by the reset code. */
	public String func_150254_d() {
		return this.text + TextFormatting.RESET;
	}

	public String func_150260_c() {
		return this.text;
	}
}
