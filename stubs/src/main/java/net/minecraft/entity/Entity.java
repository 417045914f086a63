// Stand-in for Minecraft, written for this project: anything in a world.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

/**
 * Keeps a small part of Entity's state in plain fields. Ticking does nothing, and the tags it
 * saves and loads are a subset of Minecraft's, with no motion, fire, air, fall distance or
 * dimension.
 */
public abstract class Entity {
	private static int nextEntityID;

	private int entityId;
	protected UUID field_96093_i;
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public float field_70177_z;
	public float field_70125_A;
	public boolean field_70128_L;
	private String customName = "";
	private boolean customNameVisible;
	private boolean invulnerable;
	private boolean silent;
	private boolean glowing;
	private boolean noGravity;
	private boolean invisible;
	private final List<Entity> riddenByEntities = new ArrayList<>();
	private Entity ridingEntity;
	private NBTTagCompound customEntityData;

	public Entity(World world) {
		this.entityId = nextEntityID++;
		this.field_96093_i = UUID.randomUUID();
		this.field_70170_p = world;
	}

	public int func_145782_y() {
		return this.entityId;
	}

	public void func_145769_d(int id) {
		this.entityId = id;
	}

	public UUID func_110124_au() {
		return this.field_96093_i;
	}

	public void func_184221_a(UUID id) {
		this.field_96093_i = id;
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.func_70107_b(x, y, z);
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Empty here, whereas Minecraft's onUpdate runs the entity's whole per-tick update.
	 */
	public void func_70071_h_() {
	}

	public void func_70106_y() {
		this.field_70128_L = true;
	}

	public boolean func_70089_S() {
		return !this.field_70128_L;
	}

	public String func_70005_c_() {
		if (this.func_145818_k_()) {
			return this.customName;
		}
		String name = EntityList.func_75621_b(this);
		return I18n.func_74838_a("entity." + (name == null ? "generic" : name) + ".name");
	}

	public ITextComponent func_145748_c_() {
		return new TextComponentString(this.func_70005_c_());
	}

	public void func_96094_a(String name) {
		this.customName = name;
	}

	public String func_95999_t() {
		return this.customName;
	}

	public boolean func_145818_k_() {
		return !this.customName.isEmpty();
	}

	public void func_174805_g(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean func_174833_aM() {
		return this.customNameVisible;
	}

	public void func_184224_h(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean func_190530_aW() {
		return this.invulnerable;
	}

	public void func_174810_b(boolean silent) {
		this.silent = silent;
	}

	public boolean func_174814_R() {
		return this.silent;
	}

	public void func_184195_f(boolean glowing) {
		this.glowing = glowing;
	}

	public boolean func_184202_aL() {
		return this.glowing;
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean func_189652_ae() {
		return this.noGravity;
	}

	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean func_82150_aj() {
		return this.invisible;
	}

	public boolean func_175149_v() {
		return false;
	}

	/** Forge's per-entity data, saved under ForgeData. */
	public NBTTagCompound getEntityData() {
		if (this.customEntityData == null) {
			this.customEntityData = new NBTTagCompound();
		}
		return this.customEntityData;
	}

	/**
	 * Returns true unless the entity is invulnerable to this source. Minecraft's base Entity
	 * returns false for every hit once its own invulnerability check is done.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		return !this.func_190530_aW() || source.func_180136_u();
	}

	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		return false;
	}

	/**
	 * Refuses only a vehicle that is this entity or that rides it directly. Minecraft checks every
	 * mount up the vehicle's chain and also asks whether the vehicle accepts this passenger.
	 */
	public boolean func_184220_m(Entity vehicle) {
		if (vehicle == this || vehicle.func_184187_bx() == this) {
			return false;
		}
		this.func_184210_p();
		this.ridingEntity = vehicle;
		vehicle.riddenByEntities.add(this);
		return true;
	}

	public void func_184210_p() {
		if (this.ridingEntity != null) {
			this.ridingEntity.riddenByEntities.remove(this);
			this.ridingEntity = null;
		}
	}

	public Entity func_184187_bx() {
		return this.ridingEntity;
	}

	public List<Entity> func_184188_bt() {
		return new ArrayList<>(this.riddenByEntities);
	}

	public void func_145747_a(ITextComponent component) {
	}

	public NBTTagCompound func_189511_e(NBTTagCompound compound) {
		compound.func_74782_a("Pos", doubles(this.field_70165_t, this.field_70163_u, this.field_70161_v));
		compound.func_74782_a("Rotation", floats(this.field_70177_z, this.field_70125_A));
		compound.func_74772_a("UUIDMost", this.field_96093_i.getMostSignificantBits());
		compound.func_74772_a("UUIDLeast", this.field_96093_i.getLeastSignificantBits());
		if (this.func_145818_k_()) {
			compound.func_74778_a("CustomName", this.customName);
		}
		compound.func_74757_a("CustomNameVisible", this.customNameVisible);
		compound.func_74757_a("Invulnerable", this.invulnerable);
		// Silent, NoGravity and Glowing are written even when false, whereas Minecraft writes each
		// of them only when it is true.
		compound.func_74757_a("Silent", this.silent);
		compound.func_74757_a("NoGravity", this.noGravity);
		compound.func_74757_a("Glowing", this.glowing);
		if (this.customEntityData != null) {
			compound.func_74782_a("ForgeData", this.customEntityData);
		}
		this.func_70014_b(compound);
		if (!this.riddenByEntities.isEmpty()) {
			NBTTagList passengers = new NBTTagList();
			for (Entity passenger : this.riddenByEntities) {
				NBTTagCompound passengerTag = new NBTTagCompound();
				ResourceLocation key = EntityList.func_191301_a(passenger);
				if (key != null) {
					passengerTag.func_74778_a("id", key.toString());
					passengers.func_74742_a(passenger.func_189511_e(passengerTag));
				}
			}
			compound.func_74782_a("Passengers", passengers);
		}
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound) {
		NBTTagList pos = compound.func_150295_c("Pos", 6);
		if (pos.func_74745_c() == 3) {
			this.func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
		}
		NBTTagList rotation = compound.func_150295_c("Rotation", 5);
		if (rotation.func_74745_c() == 2) {
			this.field_70177_z = rotation.func_150308_e(0);
			this.field_70125_A = rotation.func_150308_e(1);
		}
		if (compound.func_150297_b("UUIDMost", 99) && compound.func_150297_b("UUIDLeast", 99)) {
			this.field_96093_i = new UUID(compound.func_74763_f("UUIDMost"), compound.func_74763_f("UUIDLeast"));
		}
		this.customName = compound.func_74779_i("CustomName");
		this.customNameVisible = compound.func_74767_n("CustomNameVisible");
		this.invulnerable = compound.func_74767_n("Invulnerable");
		this.silent = compound.func_74767_n("Silent");
		this.noGravity = compound.func_74767_n("NoGravity");
		this.glowing = compound.func_74767_n("Glowing");
		if (compound.func_150297_b("ForgeData", 10)) {
			this.customEntityData = compound.func_74775_l("ForgeData");
		}
		this.func_70037_a(compound);
	}

	public abstract void func_70037_a(NBTTagCompound compound);

	public abstract void func_70014_b(NBTTagCompound compound);

	static NBTTagList doubles(double... values) {
		NBTTagList list = new NBTTagList();
		for (double value : values) {
			list.func_74742_a(new NBTTagDouble(value));
		}
		return list;
	}

	static NBTTagList floats(float... values) {
		NBTTagList list = new NBTTagList();
		for (float value : values) {
			list.func_74742_a(new NBTTagFloat(value));
		}
		return list;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "['" + this.func_70005_c_() + "'/" + this.entityId + ", x=" + this.field_70165_t + ", y=" + this.field_70163_u + ", z=" + this.field_70161_v + "]";
	}
}
