// Stand-in for Forge, written for this project: a mod's channel.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge sends each message over the network and runs its handler on a network thread; this stub
 * instead encodes and decodes it in memory and calls the handler at once on the sending thread, so
 * nothing is queued or delayed.
 */
public class SimpleNetworkWrapper {
	private final String channelName;
	private final Map<Class<?>, Integer> discriminators = new HashMap<>();
	private final Map<String, Class<? extends IMessage>> messageTypes = new HashMap<>();
	private final Map<String, IMessageHandler<IMessage, IMessage>> handlers = new HashMap<>();

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		try {
			this.discriminators.put(requestMessageType, discriminator);
			this.messageTypes.put(side + ":" + discriminator, requestMessageType);
			this.handlers.put(side + ":" + discriminator, (IMessageHandler<IMessage, IMessage>) messageHandler.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Can't create the handler of channel " + this.channelName, e);
		}
	}

	public void sendToServer(IMessage message) {
		EntityPlayerMP sender = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(Minecraft.func_71410_x().field_71439_g.func_110124_au());
		this.deliver(message, Side.SERVER, sender);
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		this.deliver(message, Side.CLIENT, player);
	}

	/** The message travels as bytes into a fresh one for the other side's handler; so does a reply. */
	private void deliver(IMessage message, Side side, EntityPlayerMP player) {
		Integer discriminator = this.discriminators.get(message.getClass());
		if (discriminator == null) {
			throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on channel " + this.channelName);
		}
		ByteBuf bytes = Unpooled.buffer();
		bytes.writeByte(discriminator);
		message.toBytes(bytes);
		int received = bytes.readUnsignedByte();
		Class<? extends IMessage> type = this.messageTypes.get(side + ":" + received);
		IMessageHandler<IMessage, IMessage> handler = this.handlers.get(side + ":" + received);
		if (type == null) {
			throw new IllegalStateException("No handler for message " + received + " on the " + side + " side of channel " + this.channelName);
		}
		IMessage copy;
		try {
			copy = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		copy.fromBytes(bytes);
		IMessage reply = handler.onMessage(copy, new MessageContext(side == Side.SERVER ? player.field_71135_a : null, side));
		if (reply != null) {
			this.deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
		}
	}
}
