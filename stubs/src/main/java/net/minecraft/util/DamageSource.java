// Stand-in for Minecraft, written for this project: where damage comes from.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	private final EntityPlayer trueSource;

	private DamageSource(EntityPlayer trueSource) {
		this.trueSource = trueSource;
	}

	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource(player);
	}

	/** Whether the damage comes from a player in creative mode. */
	public boolean func_180136_u() {
		return this.trueSource.func_184812_l_();
	}
}
