// Stand-in for Minecraft, written for this project: keeps only the translation.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
	private static final Deque<float[]> STACK = new ArrayDeque<>();
	private static float[] translation = new float[2];

	public static void func_179094_E() {
		STACK.push(translation.clone());
	}

	public static void func_179121_F() {
		translation = STACK.isEmpty() ? new float[2] : STACK.pop();
	}

	public static void func_179109_b(float x, float y, float z) {
		translation[0] += x;
		translation[1] += y;
	}

	/** Where drawing at 0, 0 lands on screen. */
	public static float[] translation() {
		return translation;
	}

	public static void func_179131_c(float red, float green, float blue, float alpha) {
	}

	public static void func_179140_f() {
	}

	public static void func_179084_k() {
	}
}
