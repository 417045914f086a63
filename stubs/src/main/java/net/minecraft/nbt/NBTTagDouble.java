// Stand-in for Minecraft, written for this project: an NBT double tag.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
	public NBTTagDouble(double value) {
		super(6, value);
	}
}
