// Stand-in for Minecraft, written for this project: the end tag, returned for a missing list element.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

final class NBTTagEnd extends NBTBase {
	public byte func_74732_a() {
		return 0;
	}

	public NBTBase func_74737_b() {
		return this;
	}

	void write(DataOutput out) {
	}

	void read(DataInput in) {
	}

	public String toString() {
		return "END";
	}
}
