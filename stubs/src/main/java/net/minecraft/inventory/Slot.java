// Stand-in for Minecraft, written for this project: a container slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
	private final int slotIndex;
	public final IInventory field_75224_c;
	public int field_75222_d;
	public int field_75223_e;
	public int field_75221_f;

	public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
		this.field_75224_c = inventory;
		this.slotIndex = index;
		this.field_75223_e = xPosition;
		this.field_75221_f = yPosition;
	}

	public ItemStack func_75211_c() {
		return this.field_75224_c.func_70301_a(this.slotIndex);
	}

	public boolean func_75216_d() {
		return !this.func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack) {
		this.field_75224_c.func_70299_a(this.slotIndex, stack);
		this.func_75218_e();
	}

	public void func_75218_e() {
		this.field_75224_c.func_70296_d();
	}

	public ItemStack func_75209_a(int amount) {
		return this.field_75224_c.func_70298_a(this.slotIndex, amount);
	}

	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
		this.func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack) {
		return true;
	}

	public boolean func_82869_a(EntityPlayer player) {
		return true;
	}

	/**
	 * Unlike Minecraft, which returns the slot's limit alone, this also caps at the stack's own
	 * maximum: for a sword, min(64, 1) gives 1.
	 */
	public int func_178170_b(ItemStack stack) {
		return Math.min(this.field_75224_c.func_70297_j_(), stack.func_77976_d());
	}

	public boolean func_111238_b() {
		return true;
	}
}
