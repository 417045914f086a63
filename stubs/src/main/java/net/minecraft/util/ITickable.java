// Stand-in for Minecraft, written for this project: updated each tick.
package net.minecraft.util;

public interface ITickable {
	void func_73660_a();
}
