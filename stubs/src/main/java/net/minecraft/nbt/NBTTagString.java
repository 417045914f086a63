// Stand-in for Minecraft, written for this project: an NBT string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A string tag, type 8, serialised by writeUTF; the constructor refuses null.
 */
public class NBTTagString extends NBTBase {
	String data;

	public NBTTagString(String data) {
		this.data = java.util.Objects.requireNonNull(data);
	}

	public byte func_74732_a() {
		return 8;
	}

	public NBTBase func_74737_b() {
		return new NBTTagString(this.data);
	}

	void write(DataOutput out) throws IOException {
		out.writeUTF(this.data);
	}

	void read(DataInput in) throws IOException {
		this.data = in.readUTF();
	}

	public String toString() {
		return NBTBase.quote(this.data, false);
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(this.data);
	}

	public int hashCode() {
		return this.data.hashCode();
	}
}
