// Stand-in for Forge, written for this project: channels and GUI handlers.
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		return new SimpleNetworkWrapper(name);
	}

	/**
	 * Any object is accepted as the key here, while Forge throws unless the object is a loaded mod
	 * instance.
	 */
	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		this.guiHandlers.put(mod, handler);
	}

	public Object getRemoteGuiContainer(Object mod, EntityPlayer player, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = this.guiHandlers.get(mod);
		return handler == null ? null : handler.getServerGuiElement(modGuiId, player, world, x, y, z);
	}

	public Object getLocalGuiContainer(Object mod, EntityPlayer player, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = this.guiHandlers.get(mod);
		return handler == null ? null : handler.getClientGuiElement(modGuiId, player, world, x, y, z);
	}
}
