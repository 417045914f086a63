// Stand-in for Minecraft, written for this project: a block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** add */
	public BlockPos func_177982_a(int x, int y, int z) {
		return new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
	}

	/** offset: the neighbour on that side. */
	public BlockPos func_177972_a(EnumFacing facing) {
		return this.func_177982_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
	}

	/** toLong: x in the top 26 bits, y in the next 12, z in the low 26. */
	public long func_177986_g() {
		return ((long) this.func_177958_n() & 0x3FFFFFFL) << 38 | ((long) this.func_177956_o() & 0xFFFL) << 26
			| (long) this.func_177952_p() & 0x3FFFFFFL;
	}

	/** fromLong */
	public static BlockPos func_177969_a(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
	}
}
