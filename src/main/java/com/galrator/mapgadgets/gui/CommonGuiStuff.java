/*
 * Text helpers for GUI screens: one shortens text that measures wider than a limit and adds dots,
 * the other reads an entity's display name with any custom name set aside.
 */
package com.galrator.mapgadgets.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;

public class CommonGuiStuff {

	public static String trimWithDots(FontRenderer fontRenderer, String toTrim, int length) {
		if (fontRenderer.func_78256_a(toTrim) > length) {
			toTrim = fontRenderer.func_78269_a(toTrim, length - 9) + "...";
		}
		return toTrim;
	}

	public static String getOriginalEntityName(Entity entity) {
		String customName = null;
		if (entity.func_145818_k_()) {
			customName = entity.func_95999_t();
			// The custom name is blanked only while the display name is read and is put back
			// afterwards, and a trailing "§r" reset code is stripped from the result.
			entity.func_96094_a("");
		}
		String displayName = entity.func_145748_c_().func_150254_d();
		if (displayName.endsWith("§r")) {
			displayName = displayName.substring(0, displayName.length() - 2);
		}
		if (customName != null) {
			entity.func_96094_a(customName);
		}
		return displayName;
	}
}
