// Stand-in for Forge, written for this project: gives the server.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private MinecraftServer server;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public MinecraftServer getMinecraftServerInstance() {
		return this.server;
	}

	public void handleServerAboutToStart(MinecraftServer server) {
		this.server = server;
	}
}
