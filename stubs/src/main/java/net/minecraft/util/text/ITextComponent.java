// Stand-in for Minecraft, written for this project: a piece of chat text.
package net.minecraft.util.text;

public interface ITextComponent {
	/** getFormattedText: the text with its formatting codes. */
	String func_150254_d();

	/** getUnformattedText: the plain text. */
	String func_150260_c();
}
