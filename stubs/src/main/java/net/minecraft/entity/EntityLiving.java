// Stand-in for Minecraft, written for this project: a mob.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/**
 * Keeps equipment, drop chances and a few flags, with no AI, navigation or leash. Leash and
 * LeftHanded are neither saved nor loaded.
 */
public abstract class EntityLiving extends EntityLivingBase {
	private final NonNullList<ItemStack> inventoryHands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
	private final NonNullList<ItemStack> inventoryArmor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	protected float[] field_82174_bp = new float[] {0.085F, 0.085F};
	protected float[] field_184655_bs = new float[] {0.085F, 0.085F, 0.085F, 0.085F};
	private boolean canPickUpLoot;
	private boolean persistenceRequired;
	private boolean noAI;
	private ResourceLocation deathLootTable;
	private long deathLootTableSeed;
	private EntityLivingBase attackTarget;

	public EntityLiving(World world) {
		super(world);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
	}

	@Nullable
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingData) {
		// Only hands livingData back, whereas Minecraft also adds a random follow-range bonus and
		// may make the mob left-handed.
		return livingData;
	}

	/**
	 * Empty here, so persistence can only become true by loading, whereas Minecraft's
	 * enablePersistence sets it true.
	 */
	public void func_70642_aH() {
	}

	public void func_70624_b(@Nullable EntityLivingBase target) {
		this.attackTarget = target;
	}

	public EntityLivingBase func_70638_az() {
		return this.attackTarget;
	}

	public boolean func_98052_bS() {
		return this.canPickUpLoot;
	}

	public void func_98053_h(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	public boolean func_104002_bU() {
		return this.persistenceRequired;
	}

	public boolean func_175446_cd() {
		return this.noAI;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		return (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? this.inventoryHands : this.inventoryArmor).get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		(slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? this.inventoryHands : this.inventoryArmor).set(slot.func_188454_b(), stack);
	}

	public void func_184642_a(EntityEquipmentSlot slot, float chance) {
		(slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? this.field_82174_bp : this.field_184655_bs)[slot.func_188454_b()] = chance;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74757_a("CanPickUpLoot", this.canPickUpLoot);
		compound.func_74757_a("PersistenceRequired", this.persistenceRequired);
		compound.func_74782_a("ArmorItems", stacks(this.inventoryArmor));
		compound.func_74782_a("HandItems", stacks(this.inventoryHands));
		compound.func_74782_a("ArmorDropChances", floats(this.field_184655_bs));
		compound.func_74782_a("HandDropChances", floats(this.field_82174_bp));
		if (this.deathLootTable != null) {
			compound.func_74778_a("DeathLootTable", this.deathLootTable.toString());
			if (this.deathLootTableSeed != 0L) {
				compound.func_74772_a("DeathLootTableSeed", this.deathLootTableSeed);
			}
		}
		if (this.noAI) {
			compound.func_74757_a("NoAI", true);
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.canPickUpLoot = compound.func_74767_n("CanPickUpLoot");
		this.persistenceRequired = compound.func_74767_n("PersistenceRequired");
		readStacks(compound.func_150295_c("ArmorItems", 10), this.inventoryArmor);
		readStacks(compound.func_150295_c("HandItems", 10), this.inventoryHands);
		readFloats(compound.func_150295_c("ArmorDropChances", 5), this.field_184655_bs);
		readFloats(compound.func_150295_c("HandDropChances", 5), this.field_82174_bp);
		if (compound.func_150297_b("DeathLootTable", 8)) {
			this.deathLootTable = new ResourceLocation(compound.func_74779_i("DeathLootTable"));
			this.deathLootTableSeed = compound.func_74763_f("DeathLootTableSeed");
		}
		this.noAI = compound.func_74767_n("NoAI");
	}

	private static NBTTagList stacks(NonNullList<ItemStack> stacks) {
		NBTTagList list = new NBTTagList();
		for (ItemStack stack : stacks) {
			list.func_74742_a(stack.func_190926_b() ? new NBTTagCompound() : stack.func_77955_b(new NBTTagCompound()));
		}
		return list;
	}

	/**
	 * This method and readFloats ignore the whole list when its length differs from the slots,
	 * whereas Minecraft reads the entries without comparing lengths.
	 */
	private static void readStacks(NBTTagList list, NonNullList<ItemStack> stacks) {
		if (list.func_74745_c() == stacks.size()) {
			for (int i = 0; i < stacks.size(); i++) {
				stacks.set(i, new ItemStack(list.func_150305_b(i)));
			}
		}
	}

	private static void readFloats(NBTTagList list, float[] values) {
		if (list.func_74745_c() == values.length) {
			for (int i = 0; i < values.length; i++) {
				values[i] = list.func_150308_e(i);
			}
		}
	}
}
