// Stand-in for Minecraft, written for this project: an NBT list.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NBTTagList extends NBTBase {
	private static final Logger LOGGER = LogManager.getLogger("NBTTagList");
	private List<NBTBase> tags = new ArrayList<>();
	byte tagType = 0;

	/** appendTag: adds the tag unless it is of another type than the list's. */
	public void func_74742_a(NBTBase tag) {
		if (this.accepts(tag)) {
			this.tagType = tag.func_74732_a();
			this.tags.add(tag);
		}
	}

	/** set: replaces the element at index. */
	public void func_150304_a(int index, NBTBase tag) {
		if (index < 0 || index >= this.tags.size()) {
			LOGGER.warn("Index out of bounds in tag list");
		} else if (this.accepts(tag)) {
			this.tagType = tag.func_74732_a();
			this.tags.set(index, tag);
		}
	}

	private boolean accepts(NBTBase tag) {
		if (this.tagType != 0 && tag.func_74732_a() != this.tagType) {
			LOGGER.warn("Tag of type {} does not fit a list of type {}", tag.func_74732_a(), this.tagType);
			return false;
		}
		return true;
	}

	/** removeTag: removes and returns the element at index. */
	public NBTBase func_74744_a(int index) {
		return this.tags.remove(index);
	}

	/** get: the element at index, or null when out of range. */
	public NBTBase func_179238_g(int index) {
		// Unlike Minecraft, which gives an end tag when out of range, this gives null; the typed
		// getters below turn that into their empty values.
		return index >= 0 && index < this.tags.size() ? this.tags.get(index) : null;
	}

	public NBTTagCompound func_150305_b(int index) {
		NBTBase tag = this.func_179238_g(index);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public String func_150307_f(int index) {
		NBTBase tag = this.func_179238_g(index);
		// Unlike Minecraft, which returns the text form of a tag that is not a string, this
		// returns an empty string.
		return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
	}

	public float func_150308_e(int index) {
		NBTBase tag = this.func_179238_g(index);
		return tag instanceof NBTTagFloat ? ((NBTTagFloat) tag).value.floatValue() : 0F;
	}

	public double func_150309_d(int index) {
		NBTBase tag = this.func_179238_g(index);
		return tag instanceof NBTTagDouble ? ((NBTTagDouble) tag).value.doubleValue() : 0D;
	}

	public int func_74745_c() {
		return this.tags.size();
	}

	public boolean func_82582_d() {
		return this.tags.isEmpty();
	}

	public byte func_74732_a() {
		return 9;
	}

	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = this.tagType;
		for (NBTBase tag : this.tags) {
			copy.tags.add(tag.func_74737_b());
		}
		return copy;
	}

	void write(DataOutput out) throws IOException {
		out.writeByte(this.tags.isEmpty() ? 0 : this.tagType);
		out.writeInt(this.tags.size());
		for (NBTBase tag : this.tags) {
			tag.write(out);
		}
	}

	/**
	 * Unlike Minecraft, no 512-level depth limit or size tracking is applied while reading.
	 */
	void read(DataInput in) throws IOException {
		this.tagType = in.readByte();
		int count = in.readInt();
		this.tags = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			NBTBase tag = NBTBase.create(this.tagType);
			tag.read(in);
			this.tags.add(tag);
		}
	}

	public String toString() {
		return this.tags.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(this.tags);
	}

	public int hashCode() {
		return this.tags.hashCode();
	}
}
