// Stand-in for Minecraft, written for this project: spawns saved entities.
package net.minecraft.world.chunk.storage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;

public class AnvilChunkLoader {
	public static Entity func_186054_a(NBTTagCompound compound, World world, double x, double y, double z, boolean attemptSpawn) {
		Entity entity = EntityList.func_188429_b(new ResourceLocation(compound.func_74779_i("id")), world);
		if (entity == null) {
			LogManager.getLogger(EntityList.class).warn("Skipping Entity with id {}", compound.func_74779_i("id"));
			return null;
		}
		entity.func_70020_e(compound);
		entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
		// Minecraft returns null when spawning fails; this stub ignores the result of the spawn.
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
