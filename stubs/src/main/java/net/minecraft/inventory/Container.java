// Stand-in for Minecraft, written for this project: a screen's slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List<Slot> field_75151_b = new ArrayList<>();
	public int field_75152_c;
	private final List<ItemStack> lastSentStacks = new ArrayList<>();
	private final List<IContainerListener> listeners = new ArrayList<>();

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slot);
		this.lastSentStacks.add(ItemStack.field_190927_a);
		return slot;
	}

	public Slot func_75139_a(int index) {
		return this.field_75151_b.get(index);
	}

	public void func_75141_a(int index, ItemStack stack) {
		this.func_75139_a(index).func_75215_d(stack);
	}

	public void func_75132_a(IContainerListener listener) {
		// The game throws on a repeat listener and sends it every slot first; here it only hears
		// later changes.
		this.listeners.add(listener);
		this.func_75142_b();
	}

	/** Tells the listeners of each slot that changed since last sent. */
	public void func_75142_b() {
		for (int i = 0; i < this.field_75151_b.size(); i++) {
			ItemStack current = this.field_75151_b.get(i).func_75211_c();
			if (!ItemStack.func_77989_b(this.lastSentStacks.get(i), current)) {
				ItemStack sent = current.func_77946_l();
				this.lastSentStacks.set(i, sent);
				for (IContainerListener listener : this.listeners) {
					listener.func_71111_a(this, i, sent.func_77946_l());
				}
			}
		}
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public ItemStack func_82846_b(EntityPlayer player, int index) {
		// The game's default returns the slot's stack; this empty result makes shift-click move
		// nothing unless overridden.
		return ItemStack.field_190927_a;
	}

	/** Left click takes or places the whole stack, right click half or one; shift-click calls transferStackInSlot until nothing moves. */
	public ItemStack func_184996_a(int slotId, int button, ClickType type, EntityPlayer player) {
		// A click outside the window drops nothing here, unlike the game.
		if (slotId < 0 || slotId >= this.field_75151_b.size()) {
			return ItemStack.field_190927_a;
		}
		Slot slot = this.field_75151_b.get(slotId);
		InventoryPlayer inventory = player.field_71071_by;
		if (type == ClickType.QUICK_MOVE) {
			if (!slot.func_82869_a(player)) {
				return ItemStack.field_190927_a;
			}
			ItemStack result = ItemStack.field_190927_a;
			ItemStack moved = this.func_82846_b(player, slotId);
			while (!moved.func_190926_b() && slot.func_75211_c().func_77969_a(moved)) {
				result = moved.func_77946_l();
				moved = this.func_82846_b(player, slotId);
			}
			return result;
		}
		ItemStack slotStack = slot.func_75211_c();
		ItemStack cursor = inventory.func_70445_o();
		if (slotStack.func_190926_b()) {
			if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
				int count = Math.min(button == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
				slot.func_75215_d(cursor.func_77979_a(count));
			}
		} else if (slot.func_82869_a(player)) {
			if (cursor.func_190926_b()) {
				int count = button == 0 ? slotStack.func_190916_E() : (slotStack.func_190916_E() + 1) / 2;
				ItemStack taken = slot.func_75209_a(count);
				inventory.func_70437_b(taken);
				slot.func_190901_a(player, taken);
			} else if (slot.func_75214_a(cursor)) {
				if (slotStack.func_77969_a(cursor) && ItemStack.func_77970_a(slotStack, cursor)) {
					int room = slot.func_178170_b(cursor) - slotStack.func_190916_E();
					int count = Math.max(0, Math.min(button == 0 ? cursor.func_190916_E() : 1, room));
					cursor.func_190918_g(count);
					slotStack.func_190917_f(count);
				} else if (cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
					slot.func_75215_d(cursor);
					inventory.func_70437_b(slotStack);
				}
			}
		}
		if (inventory.func_70445_o().func_190926_b()) {
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
		slot.func_75218_e();
		// The slot's stack object itself, which the click may have changed; the game returns a
		// copy taken before the click.
		return slotStack;
	}

	/** Moves the stack into slots start to end - 1, onto equal stacks first, then into empty ones; true if anything moved. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
			for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
				Slot slot = this.field_75151_b.get(reverse ? end - 1 - n : start + n);
				ItemStack target = slot.func_75211_c();
				if (pass == 0 && !target.func_190926_b() && stack.func_77985_e() && target.func_77969_a(stack) && ItemStack.func_77970_a(target, stack)) {
					int count = Math.min(stack.func_190916_E(), slot.func_178170_b(target) - target.func_190916_E());
					if (count > 0) {
						target.func_190917_f(count);
						stack.func_190918_g(count);
						slot.func_75218_e();
						moved = true;
					}
				} else if (pass == 1 && target.func_190926_b() && slot.func_75214_a(stack)) {
					// The game fills one empty slot and stops; this pass fills as many as the
					// stack needs.
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
					moved = true;
				}
			}
		}
		return moved;
	}

	/** The cursor stack goes back to the player when the screen closes. */
	public void func_75134_a(EntityPlayer player) {
		InventoryPlayer inventory = player.field_71071_by;
		if (!inventory.func_70445_o().func_190926_b()) {
			player.func_71019_a(inventory.func_70445_o(), false);
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
	}
}
