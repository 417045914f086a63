// Stand-in for Minecraft, written for this project: the result of a use.
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS, PASS, FAIL
}
