// Stand-in for Minecraft, written for this project: an item's tint.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
	int func_186726_a(ItemStack stack, int tintIndex);
}
