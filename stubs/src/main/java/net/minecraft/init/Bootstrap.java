// Stand-in for Minecraft, written for this project: registers the game's content.
package net.minecraft.init;

public class Bootstrap {
	public static void func_151354_b() {
		if (Blocks.field_150350_a == null || Items.field_190931_a == null || MobEffects.field_76441_p == null) {
			throw new IllegalStateException("Game content failed to register");
		}
	}
}
