package com.galrator.mapgadgets.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Server-to-client message. It carries the raw bytes of a PacketBuffer whose first int is the
 * message type that PacketHandlerClient switches on.
 */
public class SToCMessage implements IMessage {
	
	private byte[] data;
	
	public SToCMessage() {
	}
	
	/**
	 * Copies the buffer's readable bytes.
	 */
	public SToCMessage(PacketBuffer buff) {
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
