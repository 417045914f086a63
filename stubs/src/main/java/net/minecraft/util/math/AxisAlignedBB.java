// Stand-in for Minecraft, written for this project: an axis-aligned box.
package net.minecraft.util.math;

/** Nothing measures a box here, so it keeps no corners. */
public class AxisAlignedBB {
	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
	}
}
