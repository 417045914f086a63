// Stand-in for Minecraft, written for this project: a player's inventory.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	/** Slots 36 to 39 are the armour, 40 the off hand. */
	private final NonNullList<ItemStack> armorAndOffHand = NonNullList.func_191197_a(5, ItemStack.field_190927_a);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70445_o() {
		return this.itemStack;
	}

	public void func_70437_b(ItemStack stack) {
		this.itemStack = stack;
	}

	/** Tops up equal stacks first, then fills empty slots; what doesn't fit stays in the stack. */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}
		// The game tries the held slot and off hand before the main slots, and for a creative
		// player discards what didn't fit and returns true.
		for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++) {
			ItemStack slot = this.field_70462_a.get(i);
			if (!slot.func_190926_b() && slot.func_77985_e() && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
				int count = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
				slot.func_190917_f(count);
				stack.func_190918_g(count);
			}
		}
		for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++) {
			if (this.field_70462_a.get(i).func_190926_b()) {
				this.field_70462_a.set(i, stack.func_77979_a(Math.min(stack.func_190916_E(), stack.func_77976_d())));
			}
		}
		return stack.func_190926_b();
	}

	@Override
	public int func_70302_i_() {
		return 41;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		if (index < 0 || index >= 41) {
			return ItemStack.field_190927_a;
		}
		return index < 36 ? this.field_70462_a.get(index) : this.armorAndOffHand.get(index - 36);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if (index < 36) {
			this.field_70462_a.set(index, stack);
		} else {
			this.armorAndOffHand.set(index - 36, stack);
		}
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
