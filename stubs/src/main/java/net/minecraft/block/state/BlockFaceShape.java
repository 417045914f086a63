// Stand-in for Minecraft, written for this project: a block face's shape.
package net.minecraft.block.state;

public enum BlockFaceShape {
	SOLID, UNDEFINED
}
