// Stand-in for Minecraft, written for this project: an NBT float tag.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
	public NBTTagFloat(float value) {
		super(5, value);
	}
}
