package com.galrator.mapgadgets.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Client-to-server message. It carries the raw bytes of a PacketBuffer whose first int is the
 * message type that PacketHandlerServer switches on.
 */
public class CToSMessage implements IMessage {
	
	private byte[] data;
	
	public CToSMessage() {
	}
	
	/**
	 * Copies the buffer's readable bytes.
	 */
	public CToSMessage(PacketBuffer buff) {
		this.data = new byte[buff.readableBytes()];
		buff.readBytes(this.data);
	}
	
	public byte[] getData() {
		return this.data;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.data = new byte[buf.readableBytes()];
		buf.readBytes(this.data);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBytes(this.data);
	}
}
