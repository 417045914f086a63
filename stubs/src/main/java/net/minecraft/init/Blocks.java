// Stand-in for Minecraft, written for this project: the game's blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ResourceLocation;

/**
 * Only air, stone and the mob spawner are registered, under the game's ids.
 */
public class Blocks {
	public static final Block field_150350_a = register(0, "air", new Block(Material.field_151579_a));

	static {
		register(1, "stone", new Block(Material.field_151576_e));
		register(52, "mob_spawner", new BlockMobSpawner() {
		});
		TileEntity.func_190560_a("minecraft:mob_spawner", TileEntityMobSpawner.class);
	}

	private static Block register(int id, String name, Block block) {
		ResourceLocation key = new ResourceLocation(name);
		Block.field_149771_c.func_177775_a(id, key, block.setRegistryName(key));
		return block;
	}
}
