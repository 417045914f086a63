// Stand-in for Minecraft, written for this project: the kinds of slot click.
package net.minecraft.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE
}
