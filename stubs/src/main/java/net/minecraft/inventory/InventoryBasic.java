// Stand-in for Minecraft, written for this project: a plain inventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
	private final NonNullList<ItemStack> inventoryContents;

	public InventoryBasic(String title, boolean customName, int slotCount) {
		this.inventoryContents = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
	}

	@Override
	public int func_70302_i_() {
		return this.inventoryContents.size();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < this.inventoryContents.size() ? this.inventoryContents.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// Unlike Minecraft, the stack is not cut to the stack limit and no markDirty is called.
		this.inventoryContents.set(index, stack);
	}
}
