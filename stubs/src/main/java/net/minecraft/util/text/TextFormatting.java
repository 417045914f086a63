// Stand-in for Minecraft, written for this project: chat formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
	GRAY('7'), RESET('r');

	private final String code;

	TextFormatting(char code) {
		this.code = "\u00a7" + code;
	}

	public String toString() {
		return this.code;
	}
}
