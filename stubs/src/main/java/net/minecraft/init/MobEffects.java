// Stand-in for Minecraft, written for this project: the status effects.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class MobEffects {
	public static final Potion field_76424_c = register(1, "speed", false, 8171462, "effect.moveSpeed");
	public static final Potion field_76441_p = register(14, "invisibility", false, 8356754, "effect.invisibility");
	public static final Potion field_76436_u = register(19, "poison", true, 5149489, "effect.poison");

	static {
		register(2, "slowness", true, 5926017, "effect.moveSlowdown");
		register(5, "strength", false, 9643043, "effect.damageBoost");
		register(10, "regeneration", false, 13458603, "effect.regeneration");
		register(16, "night_vision", false, 2039713, "effect.nightVision");
		register(18, "weakness", true, 4738376, "effect.weakness");
	}

	private static Potion register(int id, String name, boolean bad, int color, String translationKey) {
		// No attribute modifiers are set, so unlike the game, speed, slowness, strength and
		// weakness change no attribute.
		Potion potion = new Potion(bad, color) {
		}.func_76390_b(translationKey);
		Potion.field_188414_b.func_177775_a(id, new ResourceLocation(name), potion);
		return potion;
	}
}
