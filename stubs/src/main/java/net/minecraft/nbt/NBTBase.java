// Stand-in for Minecraft, written for this project: an NBT tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	/** The tag's type id (1 byte ... 10 compound). */
	public abstract byte func_74732_a();

	/** A deep copy. */
	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	/** An empty tag of the given type. */
	static NBTBase create(byte id) throws IOException {
		switch (id) {
			case 1: case 2: case 3: case 4: return new NBTPrimitive(id, 0);
			case 5: return new NBTTagFloat(0F);
			case 6: return new NBTTagDouble(0D);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			default: throw new IOException("Unsupported NBT tag type " + id);
		}
	}

	/** The text form of a string value or key: quoted unless it is a plain key. */
	static String quote(String s, boolean key) {
		if (key && s.matches("[A-Za-z0-9._+-]+")) {
			return s;
		}
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
