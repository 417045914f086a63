// Stand-in for Minecraft, written for this project: the kinds of click on a container slot.
package net.minecraft.inventory;

public enum ClickType {
	PICKUP,
	QUICK_MOVE,
	SWAP,
	CLONE,
	THROW,
	QUICK_CRAFT,
	PICKUP_ALL
}
