// Stand-in for Minecraft, written for this project: a numeric NBT tag (type 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTPrimitive extends NBTBase implements Cloneable {
	private final byte id;
	Number value;

	NBTPrimitive(int id, Number value) {
		this.id = (byte) id;
		this.value = value;
	}

	public byte func_74732_a() {
		return this.id;
	}

	public NBTBase func_74737_b() {
		try {
			return (NBTBase) this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whole-number value; floating values are rounded down. */
	long asLong() {
		// Unlike Minecraft, whose numeric tags have public getters such as getInt and getDouble,
		// these are package-private, so callers outside the package read numbers through the
		// compound's getters.
		return this.id >= 5 ? (long) Math.floor(this.value.doubleValue()) : this.value.longValue();
	}

	double asDouble() {
		return this.value.doubleValue();
	}

	void write(DataOutput out) throws IOException {
		switch (this.id) {
			case 1: out.writeByte(this.value.byteValue()); break;
			case 2: out.writeShort(this.value.shortValue()); break;
			case 3: out.writeInt(this.value.intValue()); break;
			case 4: out.writeLong(this.value.longValue()); break;
			case 5: out.writeFloat(this.value.floatValue()); break;
			default: out.writeDouble(this.value.doubleValue());
		}
	}

	void read(DataInput in) throws IOException {
		switch (this.id) {
			case 1: this.value = in.readByte(); break;
			case 2: this.value = in.readShort(); break;
			case 3: this.value = in.readInt(); break;
			case 4: this.value = in.readLong(); break;
			case 5: this.value = in.readFloat(); break;
			default: this.value = in.readDouble();
		}
	}

	public String toString() {
		return this.value + " bs Lfd".substring(this.id, this.id + 1).trim();
	}

	public boolean equals(Object o) {
		return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == this.id && ((NBTPrimitive) o).value.equals(this.value);
	}

	public int hashCode() {
		return this.id * 31 + this.value.hashCode();
	}
}
