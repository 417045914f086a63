// Stand-in for Minecraft, written for this project: the mob spawner block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

public class BlockMobSpawner extends BlockContainer {
	protected BlockMobSpawner() {
		super(Material.field_151576_e);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityMobSpawner();
	}
}
