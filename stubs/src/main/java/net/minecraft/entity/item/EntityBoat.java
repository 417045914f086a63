// Stand-in for Minecraft, written for this project: a boat (not a mob).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityBoat extends Entity {
	private String type = "oak";

	public EntityBoat(World world) {
		super(world);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74778_a("Type", this.type);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		if (compound.func_150297_b("Type", 8)) {
			this.type = compound.func_74779_i("Type");
		}
	}
}
