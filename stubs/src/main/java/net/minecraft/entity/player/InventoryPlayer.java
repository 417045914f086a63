// Stand-in for Minecraft, written for this project: a player's 36 slots, armour, off hand and cursor stack.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return this.field_70462_a.get(this.field_70461_c);
	}

	public ItemStack func_70445_o() {
		return this.itemStack;
	}

	public void func_70437_b(ItemStack stack) {
		this.itemStack = stack;
	}

	public int func_70447_i() {
		for (int i = 0; i < this.field_70462_a.size(); i++) {
			if (this.field_70462_a.get(i).func_190926_b()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Tops up equal stacks first, then fills empty slots; what doesn't fit stays in the stack.
	 */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}
		for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++) {
			ItemStack slot = this.field_70462_a.get(i);
			if (!slot.func_190926_b() && slot.func_77985_e() && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
				int count = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
				slot.func_190917_f(count);
				stack.func_190918_g(count);
			}
		}
		int empty;
		while (!stack.func_190926_b() && (empty = this.func_70447_i()) >= 0) {
			this.field_70462_a.set(empty, stack.func_77979_a(Math.min(stack.func_190916_E(), stack.func_77976_d())));
		}
		return stack.func_190926_b();
	}

	private NonNullList<ItemStack> listFor(int index) {
		return index < 36 ? this.field_70462_a : index < 40 ? this.field_70460_b : this.field_184439_c;
	}

	private int offsetFor(int index) {
		return index < 36 ? index : index < 40 ? index - 36 : index - 40;
	}

	@Override
	public int func_70302_i_() {
		return 41;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < 41 ? this.listFor(index).get(this.offsetFor(index)) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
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

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = this.func_70301_a(index);
		this.func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.listFor(index).set(this.offsetFor(index), stack);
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
		return player == this.field_70458_d;
	}

	public NBTTagList func_70442_a(NBTTagList list) {
		for (int i = 0; i < 41; i++) {
			ItemStack stack = this.func_70301_a(i);
			if (!stack.func_190926_b()) {
				NBTTagCompound tag = stack.func_77955_b(new NBTTagCompound());
				tag.func_74774_a("Slot", (byte) (i < 36 ? i : i < 40 ? i + 64 : 150));
				list.func_74742_a(tag);
			}
		}
		return list;
	}
}
