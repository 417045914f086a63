// Stand-in for Minecraft, written for this project: the block render passes.
package net.minecraft.util;

public enum BlockRenderLayer {
	SOLID, CUTOUT
}
