// Stand-in for Minecraft, written for this project: an NBT byte tag.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
	public NBTTagByte(byte value) {
		super(1, value);
	}
}
