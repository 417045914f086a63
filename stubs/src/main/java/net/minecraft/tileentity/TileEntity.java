// Stand-in for Minecraft, written for this project: a block's saved data.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
	private static final Map<Class<? extends TileEntity>, ResourceLocation> KEYS = new HashMap<>();

	protected World field_145850_b;
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

	public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
		KEYS.put(clazz, new ResourceLocation(id));
	}

	public void func_145834_a(World world) {
		this.field_145850_b = world;
	}

	public BlockPos func_174877_v() {
		return this.field_174879_c;
	}

	public void func_174878_a(BlockPos pos) {
		this.field_174879_c = pos;
	}

	public void func_145839_a(NBTTagCompound compound) {
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		ResourceLocation key = KEYS.get(this.getClass());
		if (key == null) {
			throw new IllegalStateException(this.getClass() + " is missing a mapping! This is a bug!");
		}
		compound.func_74778_a("id", key.toString());
		compound.func_74768_a("x", this.field_174879_c.func_177958_n());
		compound.func_74768_a("y", this.field_174879_c.func_177956_o());
		compound.func_74768_a("z", this.field_174879_c.func_177952_p());
		return compound;
	}

	/**
	 * Empty in this stub, unlike Minecraft, which marks the chunk as changed and updates
	 * comparators once a world is set.
	 */
	public void func_70296_d() {
	}

	public boolean func_183000_F() {
		return false;
	}
}
