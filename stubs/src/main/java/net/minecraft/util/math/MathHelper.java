// Stand-in for Minecraft, written for this project: number helpers.
package net.minecraft.util.math;

public final class MathHelper {
	private MathHelper() {
	}

	public static int func_76125_a(int value, int min, int max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static float func_76131_a(float value, float min, float max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static double func_151237_a(double value, double min, double max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static int func_76128_c(double value) {
		return (int) Math.floor(value);
	}
}
