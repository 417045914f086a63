// Stand-in for Minecraft, written for this project: a spawner's settings.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityMobSpawner extends TileEntity {
	private NBTTagCompound spawnData = new NBTTagCompound();
	private short spawnCount = 4;
	private short maxNearbyEntities = 6;
	private short spawnRange = 4;
	private short requiredPlayerRange = 16;
	private short delay = 20;
	private short minSpawnDelay = 200;
	private short maxSpawnDelay = 800;

	public TileEntityMobSpawner() {
		this.spawnData.func_74778_a("id", "minecraft:pig");
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		// This stub neither reads nor writes SpawnPotentials, unlike Minecraft's spawner logic,
		// which also keeps that weighted list.
		super.func_145839_a(compound);
		this.delay = compound.func_74765_d("Delay");
		if (compound.func_150297_b("SpawnData", 10)) {
			this.spawnData = compound.func_74775_l("SpawnData");
		}
		if (compound.func_150297_b("MinSpawnDelay", 99)) {
			this.minSpawnDelay = compound.func_74765_d("MinSpawnDelay");
			this.maxSpawnDelay = compound.func_74765_d("MaxSpawnDelay");
			this.spawnCount = compound.func_74765_d("SpawnCount");
		}
		if (compound.func_150297_b("MaxNearbyEntities", 99)) {
			this.maxNearbyEntities = compound.func_74765_d("MaxNearbyEntities");
			this.requiredPlayerRange = compound.func_74765_d("RequiredPlayerRange");
		}
		if (compound.func_150297_b("SpawnRange", 99)) {
			this.spawnRange = compound.func_74765_d("SpawnRange");
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74777_a("Delay", this.delay);
		compound.func_74777_a("MinSpawnDelay", this.minSpawnDelay);
		compound.func_74777_a("MaxSpawnDelay", this.maxSpawnDelay);
		compound.func_74777_a("SpawnCount", this.spawnCount);
		compound.func_74777_a("MaxNearbyEntities", this.maxNearbyEntities);
		compound.func_74777_a("RequiredPlayerRange", this.requiredPlayerRange);
		compound.func_74777_a("SpawnRange", this.spawnRange);
		compound.func_74782_a("SpawnData", this.spawnData.func_74737_b());
		return compound;
	}
}
