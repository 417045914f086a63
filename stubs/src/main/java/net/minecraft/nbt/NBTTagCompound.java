// Stand-in for Minecraft, written for this project: an NBT compound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NBTTagCompound extends NBTBase {
	/**
	 * Unlike Minecraft's hash map, entries keep the order they were first added, so write and
	 * toString list tags in that order.
	 */
	final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

	public void func_74782_a(String key, NBTBase value) {
		if (value == null) {
			throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		}
		this.tagMap.put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		this.tagMap.put(key, new NBTPrimitive(1, value));
	}

	public void func_74777_a(String key, short value) {
		this.tagMap.put(key, new NBTPrimitive(2, value));
	}

	public void func_74768_a(String key, int value) {
		this.tagMap.put(key, new NBTPrimitive(3, value));
	}

	public void func_74772_a(String key, long value) {
		this.tagMap.put(key, new NBTPrimitive(4, value));
	}

	public void func_74776_a(String key, float value) {
		this.tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value) {
		this.tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value) {
		this.tagMap.put(key, new NBTTagString(value));
	}

	/** setBoolean: stored as a byte 1 or 0. */
	public void func_74757_a(String key, boolean value) {
		this.func_74774_a(key, (byte) (value ? 1 : 0));
	}

	/** getTag: null when absent. */
	public NBTBase func_74781_a(String key) {
		return this.tagMap.get(key);
	}

	public boolean func_74764_b(String key) {
		return this.tagMap.containsKey(key);
	}

	/** hasKey of a type; 99 matches any number. */
	public boolean func_150297_b(String key, int type) {
		NBTBase tag = this.tagMap.get(key);
		int id = tag == null ? 0 : tag.func_74732_a();
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private long number(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).asLong() : 0L;
	}

	public byte func_74771_c(String key) {
		return (byte) this.number(key);
	}

	public short func_74765_d(String key) {
		return (short) this.number(key);
	}

	public int func_74762_e(String key) {
		return (int) this.number(key);
	}

	public long func_74763_f(String key) {
		return this.number(key);
	}

	public float func_74760_g(String key) {
		return (float) this.func_74769_h(key);
	}

	public double func_74769_h(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).asDouble() : 0D;
	}

	public String func_74779_i(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
	}

	public boolean func_74767_n(String key) {
		return this.func_74771_c(key) != 0;
	}

	/** getCompoundTag: the stored compound, or a new empty one. */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** getTagList: the stored list if empty or of that element type, else a new empty one. */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) tag;
			if (list.func_82582_d() || list.tagType == type) {
				return list;
			}
		}
		return new NBTTagList();
	}

	public void func_82580_o(String key) {
		this.tagMap.remove(key);
	}

	public boolean func_82582_d() {
		return this.tagMap.isEmpty();
	}

	/** merge: copies the other's tags in; compounds present on both sides are merged recursively. */
	public void func_179237_a(NBTTagCompound other) {
		for (Map.Entry<String, NBTBase> e : other.tagMap.entrySet()) {
			NBTBase mine = this.tagMap.get(e.getKey());
			if (e.getValue() instanceof NBTTagCompound && mine instanceof NBTTagCompound) {
				((NBTTagCompound) mine).func_179237_a((NBTTagCompound) e.getValue());
			} else {
				this.tagMap.put(e.getKey(), e.getValue().func_74737_b());
			}
		}
	}

	public byte func_74732_a() {
		return 10;
	}

	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
			copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		}
		return copy;
	}

	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	/**
	 * Unlike Minecraft, reading sets no depth limit (Minecraft stops past 512 levels) and tracks
	 * no size; tag types that NBTBase.create lacks, such as byte and int arrays, raise an
	 * IOException here.
	 */
	void read(DataInput in) throws IOException {
		this.tagMap.clear();
		byte id;
		while ((id = in.readByte()) != 0) {
			String key = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(in);
			this.tagMap.put(key, tag);
		}
	}

	public String toString() {
		return this.tagMap.entrySet().stream().map(e -> NBTBase.quote(e.getKey(), true) + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(this.tagMap);
	}

	public int hashCode() {
		return this.tagMap.hashCode();
	}
}
