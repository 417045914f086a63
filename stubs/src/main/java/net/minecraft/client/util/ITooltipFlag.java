// Stand-in for Minecraft, written for this project: whether tooltips show advanced details.
package net.minecraft.client.util;

public interface ITooltipFlag {
	/** isAdvanced. */
	boolean func_194127_a();

	enum TooltipFlags implements ITooltipFlag {
		NORMAL,
		ADVANCED;

		@Override
		public boolean func_194127_a() {
			return this == ADVANCED;
		}
	}
}
