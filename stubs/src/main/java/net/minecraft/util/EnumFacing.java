// Stand-in for Minecraft, written for this project: the six block faces.
package net.minecraft.util;

public enum EnumFacing {
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	private final int x;
	private final int y;
	private final int z;

	EnumFacing(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_82601_c() {
		return this.x;
	}

	public int func_96559_d() {
		return this.y;
	}

	public int func_82599_e() {
		return this.z;
	}

	/** byName: the face with that name, or null. */
	public static EnumFacing func_176739_a(String name) {
		for (EnumFacing facing : values()) {
			if (facing.name().equalsIgnoreCase(name)) {
				return facing;
			}
		}
		return null;
	}
}
