// Stand-in for Minecraft, written for this project: a living entity.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Keeps health, attributes and potion effects in plain fields, with much less behaviour than
 * Minecraft's EntityLivingBase.
 */
public abstract class EntityLivingBase extends Entity {
	public float field_70759_as;
	public float field_70761_aq;
	private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
	private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
	private float health;

	public EntityLivingBase(World world) {
		super(world);
		this.func_110147_ax();
		this.health = this.func_110138_aP();
	}

	protected void func_110147_ax() {
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111266_c);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_188791_g);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_189429_h);
	}

	public AbstractAttributeMap func_110140_aT() {
		return this.attributeMap;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return this.attributeMap.func_111152_a(attribute.func_111108_a());
	}

	public float func_110143_aJ() {
		return this.health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
	}

	public final float func_110138_aP() {
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Takes the full amount off health, with no armour, potion or hurt-cooldown reduction, and
		// marks the entity dead at once. Minecraft reduces the damage, calls onDeath and removes
		// the body only after the death animation.
		if (!super.func_70097_a(source, amount) || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) {
			return false;
		}
		this.func_70606_j(this.func_110143_aJ() - amount);
		if (this.func_110143_aJ() <= 0.0F) {
			this.func_70106_y();
		}
		return true;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Expired effects are dropped silently, whereas Minecraft also runs its finished-effect
		// hook for each one.
		this.activePotionsMap.values().removeIf(effect -> !effect.func_76455_a(this));
	}

	public boolean func_70644_a(Potion potion) {
		return this.activePotionsMap.containsKey(potion);
	}

	public PotionEffect func_70660_b(Potion potion) {
		return this.activePotionsMap.get(potion);
	}

	/**
	 * A new effect replaces any existing one for the same potion, whereas Minecraft combines the
	 * two and skips potions the entity can't take.
	 */
	public void func_70690_d(PotionEffect effect) {
		this.activePotionsMap.put(effect.func_188419_a(), effect);
	}

	public void func_184589_d(Potion potion) {
		this.activePotionsMap.remove(potion);
	}

	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

	public ItemStack func_184586_b(EnumHand hand) {
		return this.func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		this.func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public ItemStack func_184614_ca() {
		return this.func_184586_b(EnumHand.MAIN_HAND);
	}

	public ItemStack func_184592_cb() {
		return this.func_184586_b(EnumHand.OFF_HAND);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74776_a("Health", this.health);
		NBTTagList attributes = new NBTTagList();
		for (IAttributeInstance instance : this.attributeMap.func_111146_a()) {
			NBTTagCompound attribute = new NBTTagCompound();
			attribute.func_74778_a("Name", instance.func_111123_a().func_111108_a());
			attribute.func_74780_a("Base", instance.func_111125_b());
			attributes.func_74742_a(attribute);
		}
		compound.func_74782_a("Attributes", attributes);
		if (!this.activePotionsMap.isEmpty()) {
			NBTTagList effects = new NBTTagList();
			for (PotionEffect effect : this.activePotionsMap.values()) {
				effects.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
			}
			compound.func_74782_a("ActiveEffects", effects);
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		NBTTagList attributes = compound.func_150295_c("Attributes", 10);
		for (int i = 0; i < attributes.func_74745_c(); i++) {
			NBTTagCompound attribute = attributes.func_150305_b(i);
			IAttributeInstance instance = this.attributeMap.func_111152_a(attribute.func_74779_i("Name"));
			if (instance != null) {
				instance.func_111128_a(attribute.func_74769_h("Base"));
			}
		}
		if (compound.func_150297_b("Health", 99)) {
			this.func_70606_j(compound.func_74760_g("Health"));
		}
		this.activePotionsMap.clear();
		NBTTagList effects = compound.func_150295_c("ActiveEffects", 10);
		for (int i = 0; i < effects.func_74745_c(); i++) {
			PotionEffect effect = PotionEffect.func_82722_b(effects.func_150305_b(i));
			if (effect != null) {
				this.activePotionsMap.put(effect.func_188419_a(), effect);
			}
		}
	}
}
