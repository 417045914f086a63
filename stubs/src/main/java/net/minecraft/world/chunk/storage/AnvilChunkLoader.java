// Stand-in for Minecraft, written for this project: puts an entity from saved data into a world, riders included.
package net.minecraft.world.chunk.storage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class AnvilChunkLoader {
	public static Entity func_186054_a(NBTTagCompound compound, World world, double x, double y, double z, boolean attemptSpawn) {
		Entity entity = EntityList.func_75615_a(compound, world);
		if (entity == null) {
			return null;
		}
		entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
		if (attemptSpawn) {
			world.func_72838_d(entity);
		}
		NBTTagList passengers = compound.func_150295_c("Passengers", 10);
		for (int i = 0; i < passengers.func_74745_c(); i++) {
			Entity passenger = func_186054_a(passengers.func_150305_b(i), world, x, y, z, attemptSpawn);
			if (passenger != null) {
				passenger.func_184220_m(entity);
			}
		}
		return entity;
	}
}
