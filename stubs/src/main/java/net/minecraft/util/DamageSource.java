// Stand-in for Minecraft, written for this project: where damage comes from.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	public final String field_76373_n;
	private final Entity trueSource;

	public DamageSource(String damageType) {
		this(damageType, null);
	}

	private DamageSource(String damageType, Entity trueSource) {
		this.field_76373_n = damageType;
		this.trueSource = trueSource;
	}

	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource("player", player);
	}

	public Entity func_76346_g() {
		return this.trueSource;
	}

	public boolean func_180136_u() {
		return this.trueSource instanceof EntityPlayer && ((EntityPlayer) this.trueSource).func_184812_l_();
	}
}
