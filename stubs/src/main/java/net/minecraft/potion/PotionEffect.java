// Stand-in for Minecraft, written for this project: an active status effect.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect {
	private final Potion potion;
	private int duration;
	private final int amplifier;
	private final boolean isAmbient;
	private final boolean showParticles;

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this(potion, duration, amplifier, false, true);
	}

	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
		this.isAmbient = ambient;
		this.showParticles = showParticles;
	}

	public Potion func_188419_a() {
		return this.potion;
	}

	public int func_76459_b() {
		return this.duration;
	}

	public int func_76458_c() {
		return this.amplifier;
	}

	public boolean func_82720_e() {
		return this.isAmbient;
	}

	public boolean func_188418_e() {
		return this.showParticles;
	}

	public String func_76453_d() {
		return this.potion.func_76393_a();
	}

	/** Counts one tick down; false once the effect has run out. */
	public boolean func_76455_a(EntityLivingBase entity) {
		// This stub ignores the entity and only counts down, unlike Minecraft, which also applies
		// the effect to the entity on the ticks the potion calls for.
		if (this.duration > 0) {
			--this.duration;
		}
		return this.duration > 0;
	}

	public NBTTagCompound func_82719_a(NBTTagCompound compound) {
		compound.func_74774_a("Id", (byte) Potion.field_188414_b.func_148757_b(this.potion));
		compound.func_74774_a("Amplifier", (byte) this.amplifier);
		compound.func_74768_a("Duration", this.duration);
		compound.func_74757_a("Ambient", this.isAmbient);
		compound.func_74757_a("ShowParticles", this.showParticles);
		return compound;
	}

	public static PotionEffect func_82722_b(NBTTagCompound compound) {
		Potion potion = Potion.field_188414_b.func_148754_a(compound.func_74771_c("Id") & 255);
		if (potion == null) {
			return null;
		}
		boolean showParticles = !compound.func_150297_b("ShowParticles", 1) || compound.func_74767_n("ShowParticles");
		return new PotionEffect(potion, compound.func_74762_e("Duration"), Math.max(compound.func_74771_c("Amplifier"), 0), compound.func_74767_n("Ambient"), showParticles);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PotionEffect)) {
			return false;
		}
		PotionEffect effect = (PotionEffect) other;
		return this.potion == effect.potion && this.duration == effect.duration && this.amplifier == effect.amplifier && this.isAmbient == effect.isAmbient && this.showParticles == effect.showParticles;
	}

	@Override
	public int hashCode() {
		return ((this.potion.hashCode() * 31 + this.duration) * 31 + this.amplifier) * 31 + (this.isAmbient ? 1 : 0);
	}

	@Override
	public String toString() {
		return this.func_76453_d() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
	}
}
