// Stand-in for Minecraft, written for this project: a block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos {
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() {
		return this.x;
	}

	public int func_177956_o() {
		return this.y;
	}

	public int func_177952_p() {
		return this.z;
	}

	/** offset: the neighbour on that side. */
	public BlockPos func_177972_a(EnumFacing facing) {
		return new BlockPos(this.x + facing.func_82601_c(), this.y + facing.func_96559_d(), this.z + facing.func_82599_e());
	}

	/** toLong: x in the top 26 bits, y in the next 12, z in the low 26. */
	public long func_177986_g() {
		return ((long) this.x & 0x3FFFFFFL) << 38 | ((long) this.y & 0xFFFL) << 26 | (long) this.z & 0x3FFFFFFL;
	}

	public static BlockPos func_177969_a(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
	}

	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == this.x && ((BlockPos) o).y == this.y && ((BlockPos) o).z == this.z;
	}

	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	public String toString() {
		return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}
}
