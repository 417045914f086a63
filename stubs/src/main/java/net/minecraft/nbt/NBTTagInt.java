// Stand-in for Minecraft, written for this project: an NBT int tag.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
	public NBTTagInt(int value) {
		super(3, value);
	}
}
