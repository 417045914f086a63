// Stand-in for Minecraft, written for this project: how a block is rendered.
package net.minecraft.util;

public enum EnumBlockRenderType {
	INVISIBLE, MODEL
}
