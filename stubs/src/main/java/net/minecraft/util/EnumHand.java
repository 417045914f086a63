// Stand-in for Minecraft, written for this project: the two hands.
package net.minecraft.util;

public enum EnumHand {
	MAIN_HAND, OFF_HAND
}
