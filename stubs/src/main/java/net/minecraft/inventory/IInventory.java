// Stand-in for Minecraft, written for this project: an inventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** What all the inventories here share is in default methods. */
public interface IInventory {
	int func_70302_i_();

	ItemStack func_70301_a(int index);

	void func_70299_a(int index, ItemStack stack);

	/** decrStackSize: splits up to count items off the slot's stack. */
	default ItemStack func_70298_a(int index, int count) {
		ItemStack stack = this.func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack split = stack.func_77979_a(count);
		if (stack.func_190926_b()) {
			this.func_70299_a(index, ItemStack.field_190927_a);
		}
		return split;
	}

	default ItemStack func_70304_b(int index) {
		ItemStack stack = this.func_70301_a(index);
		this.func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	default int func_70297_j_() {
		return 64;
	}

	default void func_70296_d() {
	}
}
