// Stand-in for Minecraft, written for this project: the item tints.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
	private final Map<Item, IItemColor> handlers = new HashMap<>();

	public void func_186730_a(IItemColor handler, Item... items) {
		for (Item item : items) {
			this.handlers.put(item, handler);
		}
	}

	/** getColorFromItemstack: -1 (no tint) when the item has no handler. */
	public int func_186728_a(ItemStack stack, int tintIndex) {
		IItemColor handler = this.handlers.get(stack.func_77973_b());
		return handler == null ? -1 : handler.func_186726_a(stack, tintIndex);
	}
}
