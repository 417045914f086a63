// Stand-in for Minecraft, written for this project: a byte buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

@SuppressWarnings("deprecation")
public class PacketBuffer extends io.netty.buffer.DuplicatedByteBuf {
	public PacketBuffer(ByteBuf wrapped) {
		super(wrapped);
	}

	/** writeVarInt: 7 bits a byte, low bits first, high bit set while more follow. */
	public PacketBuffer func_150787_b(int value) {
		while ((value & ~0x7F) != 0) {
			this.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		this.writeByte(value);
		return this;
	}

	public int func_150792_a() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = this.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		throw new DecoderException("VarInt too big");
	}

	/** writeString: VarInt byte length, then UTF-8. */
	public PacketBuffer func_180714_a(String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > 32767) {
			throw new EncoderException("String too big: " + bytes.length + " bytes");
		}
		this.func_150787_b(bytes.length);
		this.writeBytes(bytes);
		return this;
	}

	/** readString: fails on a string longer than maxLength characters. */
	public String func_150789_c(int maxLength) {
		int length = this.func_150792_a();
		if (length < 0 || length > maxLength * 4) {
			throw new DecoderException("Bad string length " + length + " (max " + maxLength + " characters)");
		}
		String string = this.toString(this.readerIndex(), length, StandardCharsets.UTF_8);
		this.skipBytes(length);
		if (string.length() > maxLength) {
			throw new DecoderException("String of " + string.length() + " characters, max " + maxLength);
		}
		return string;
	}

	public PacketBuffer func_179255_a(BlockPos pos) {
		this.writeLong(pos.func_177986_g());
		return this;
	}

	public BlockPos func_179259_c() {
		return BlockPos.func_177969_a(this.readLong());
	}

	/** writeEnumValue: the ordinal as a VarInt. */
	public PacketBuffer func_179249_a(Enum<?> value) {
		return this.func_150787_b(value.ordinal());
	}

	public <T extends Enum<T>> T func_179257_a(Class<T> enumClass) {
		return enumClass.getEnumConstants()[this.func_150792_a()];
	}

	/** writeCompoundTag: a single 0 byte for null. */
	public PacketBuffer func_150786_a(NBTTagCompound tag) {
		if (tag == null) {
			this.writeByte(0);
		} else {
			try {
				CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(this));
			} catch (IOException e) {
				throw new EncoderException(e);
			}
		}
		return this;
	}

	/** readCompoundTag: null for the null marker. */
	public NBTTagCompound func_150793_b() throws IOException {
		if (this.getByte(this.readerIndex()) == 0) {
			this.readByte();
			return null;
		}
		// This stub reads the tag with no size limit, unlike Minecraft, which stops a received
		// compound at 2097152 bytes.
		return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(this)));
	}

	/** writeItemStack: the stack's NBT form; the empty stack as the null tag. */
	public PacketBuffer func_150788_a(ItemStack stack) {
		// In this stub a stack goes over as its whole NBT form, unlike Minecraft, which writes a
		// short item id (-1 for empty), a count byte, a damage short and then the tag.
		return this.func_150786_a(stack.func_190926_b() ? null : stack.func_77955_b(new NBTTagCompound()));
	}

	public ItemStack func_150791_c() throws IOException {
		NBTTagCompound tag = this.func_150793_b();
		return tag == null ? ItemStack.field_190927_a : new ItemStack(tag);
	}
}
