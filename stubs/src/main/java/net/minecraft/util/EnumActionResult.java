// Stand-in for Minecraft, written for this project: the result of using an item.
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS, PASS, FAIL
}
