// Stand-in for Minecraft, written for this project: an NBT short tag.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
	public NBTTagShort(short value) {
		super(2, value);
	}
}
