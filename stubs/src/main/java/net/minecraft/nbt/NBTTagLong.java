// Stand-in for Minecraft, written for this project: an NBT long tag.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
	public NBTTagLong(long value) {
		super(4, value);
	}
}
