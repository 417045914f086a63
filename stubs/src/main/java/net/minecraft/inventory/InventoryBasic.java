// Stand-in for Minecraft, written for this project: a plain inventory of a given size.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
	private final String inventoryTitle;
	private final NonNullList<ItemStack> inventoryContents;

	public InventoryBasic(String title, boolean customName, int slotCount) {
		this.inventoryTitle = title;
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
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = this.func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack split = stack.func_77979_a(count);
		if (stack.func_190926_b()) {
			this.inventoryContents.set(index, ItemStack.field_190927_a);
		}
		this.func_70296_d();
		return split;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = this.func_70301_a(index);
		this.inventoryContents.set(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.inventoryContents.set(index, stack);
		this.func_70296_d();
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public String toString() {
		return this.inventoryTitle;
	}
}
