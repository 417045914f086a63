// Stand-in for Minecraft, written for this project: a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}

	public String func_78013_b() {
		return this.label;
	}

	public abstract ItemStack func_78016_d();
}
