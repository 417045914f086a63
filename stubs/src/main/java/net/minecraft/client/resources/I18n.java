// Stand-in for Minecraft, written for this project: client-side translation.
package net.minecraft.client.resources;

public class I18n {
	/** format: the translation with the arguments put in; an unknown key comes back as itself. */
	public static String func_135052_a(String key, Object... args) {
		return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
	}

	public static boolean func_188566_a(String key) {
		return net.minecraft.util.text.translation.I18n.func_94522_b(key);
	}
}
