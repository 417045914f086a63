// Stand-in for Minecraft, written for this project: something updated once a game tick.
package net.minecraft.util;

public interface ITickable {
	/** update */
	void func_73660_a();
}
