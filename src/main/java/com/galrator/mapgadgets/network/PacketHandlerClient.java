/*
 * Decodes a message from the server whose first int picks one of five editor payloads, then,
 * through proxy.callFromMainThread, gives the rest of the buffer to the matching editor screen if
 * it is open or parks it in a static field of that screen class.
 */
package com.galrator.mapgadgets.network;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.gui.GuiSpawnerEditor;
import com.galrator.mapgadgets.gui.entity.GuiEntityEditor;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketHandlerClient implements IMessageHandler<SToCMessage, IMessage> {
	/**
	 * These ids must equal the leading int the server writes for each payload.
	 */
	public static final int LOAD_SPAWNER_EDITOR_STATS = 0;
	public static final int LOAD_ENTITY_EDITOR_ENTITY_STATS = 1;
	public static final int LOAD_ENTITY_EDITOR_MOB_STATS = 2;
	public static final int LOAD_ENTITY_EDITOR_EQUIPMENT = 3;
	public static final int LOAD_ENTITY_EDITOR_ATTRIBUTES = 4;

	@Override
	public IMessage onMessage(SToCMessage packet, MessageContext context) {
		// The type int is read here, so each lambda gets the buffer already positioned at its
		// payload.
		PacketBuffer buff = new PacketBuffer(Unpooled.wrappedBuffer(packet.getData()));
		
		int type = buff.readInt();
		
		// An unknown type matches no case and the message is dropped.
		switch (type) {
			case LOAD_SPAWNER_EDITOR_STATS:
				MapGadgetsMod.proxy.callFromMainThread(() -> {
					// The open screen is checked when the deferred task runs, not when the message
					// arrives.
					GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
					if (screen instanceof GuiSpawnerEditor) {
						((GuiSpawnerEditor) screen).loadSpawnerStats(buff);
					} else {
						// A parked buffer holds one payload per kind; a second arrival before the
						// screen opens replaces the first.
						GuiSpawnerEditor.nextSpawnerStats = buff;
					}
				});
				break;
				
			case LOAD_ENTITY_EDITOR_ENTITY_STATS:
				MapGadgetsMod.proxy.callFromMainThread(() -> {
					GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
					if (screen instanceof GuiEntityEditor) {
						((GuiEntityEditor) screen).loadEntityStats(buff);
					} else {
						GuiEntityEditor.nextEntityStats = buff;
					}
				});				
				break;
				
			case LOAD_ENTITY_EDITOR_MOB_STATS:
				MapGadgetsMod.proxy.callFromMainThread(() -> {
					GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
					if (screen instanceof GuiEntityEditor) {
						((GuiEntityEditor) screen).loadMobStats(buff);
					} else {
						GuiEntityEditor.nextMobStats = buff;
					}
				});				
				break;
				
			case LOAD_ENTITY_EDITOR_EQUIPMENT:
				MapGadgetsMod.proxy.callFromMainThread(() -> {
					GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
					if (screen instanceof GuiEntityEditor) {
						((GuiEntityEditor) screen).loadEquipment(buff);
					} else {
						GuiEntityEditor.nextEquipment = buff;
					}
				});				
				break;
				
			case LOAD_ENTITY_EDITOR_ATTRIBUTES:
				MapGadgetsMod.proxy.callFromMainThread(() -> {
					GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
					if (screen instanceof GuiEntityEditor) {
						((GuiEntityEditor) screen).loadAttributes(buff);
					} else {
						GuiEntityEditor.nextAttributes = buff;
					}
				});				
				break;
		}
		
		// Returning null sends no reply.
		return null;
	}

}
