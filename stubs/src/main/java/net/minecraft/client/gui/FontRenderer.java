// Stand-in for Minecraft, written for this project: 6 px a character; records what is drawn where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
	private static final int CHAR_WIDTH = 6;
	private List<String> drawn = new ArrayList<>();

	/** getStringWidth: 6 px a character; a formatting code ("§x") measures 0. */
	public int func_78256_a(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
				i++;
			} else {
				width += CHAR_WIDTH;
			}
		}
		return width;
	}

	/** trimStringToWidth: the longest prefix that fits in the width. */
	public String func_78269_a(String text, int width) {
		int used = 0;
		int end = 0;
		while (end < text.length()) {
			if (text.charAt(end) == '\u00a7' && end + 1 < text.length()) {
				end += 2;
				continue;
			}
			if (used + CHAR_WIDTH > width) {
				break;
			}
			used += CHAR_WIDTH;
			end++;
		}
		return text.substring(0, end);
	}

	/** listFormattedStringToWidth: wraps the text at spaces and line breaks into lines that fit the width. */
	public List<String> func_78271_c(String text, int width) {
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ", -1)) {
				String joined = line.isEmpty() ? word : line + " " + word;
				if (this.func_78256_a(joined) <= width) {
					line = joined;
					continue;
				}
				if (!line.isEmpty()) {
					lines.add(line);
				}
				line = word;
				while (this.func_78256_a(line) > width) {
					String part = this.func_78269_a(line, width);
					if (part.isEmpty()) {
						part = line.substring(0, 1);
					}
					lines.add(part);
					line = line.substring(part.length());
				}
			}
			lines.add(line);
		}
		return lines;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		return this.func_175063_a(text, (float) x, (float) y, color);
	}

	/** drawStringWithShadow: records the text and where it lands on screen; returns its end x. */
	public int func_175063_a(String text, float x, float y, int color) {
		this.drawn.add(text + " @" + (int) (x + GlStateManager.translation()[0]) + "," + (int) (y + GlStateManager.translation()[1]));
		return (int) x + this.func_78256_a(text);
	}

	/** Launcher entry point: the strings drawn since the last call, each as "text @x,y". */
	public List<String> takeDrawnStrings() {
		List<String> result = this.drawn;
		this.drawn = new ArrayList<>();
		return result;
	}
}
