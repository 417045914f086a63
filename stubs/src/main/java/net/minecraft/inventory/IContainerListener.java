// Stand-in for Minecraft, written for this project: hears of changed slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
	void func_71111_a(Container container, int slotIndex, ItemStack stack);
}
