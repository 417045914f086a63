package com.galrator.mapgadgets.network;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client message: the same raw bytes as CToSMessage, under its own class so the channel
 * gives it its own discriminator. Its first int is the message type that PacketHandlerClient
 * switches on.
 */
public class SToCMessage extends CToSMessage {
	
	public SToCMessage() {
	}
	
	public SToCMessage(PacketBuffer buff) {
		super(buff);
	}
}
