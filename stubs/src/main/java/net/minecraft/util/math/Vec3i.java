// Stand-in for Minecraft, written for this project: an integer x, y, z triple.
package net.minecraft.util.math;

public class Vec3i {
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public int func_177958_n() {
		return this.x;
	}

	/** getY */
	public int func_177956_o() {
		return this.y;
	}

	/** getZ */
	public int func_177952_p() {
		return this.z;
	}

	/** distanceSq to a point. */
	public double func_177954_c(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Vec3i)) {
			return false;
		}
		Vec3i v = (Vec3i) o;
		return v.x == this.x && v.y == this.y && v.z == this.z;
	}

	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	public String toString() {
		return this.getClass().getSimpleName() + "{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}
}
