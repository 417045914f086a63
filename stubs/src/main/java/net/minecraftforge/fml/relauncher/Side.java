// Stand-in for Forge, written for this project: the client or the server side.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT,
	SERVER;

	public boolean isServer() {
		return this == SERVER;
	}

	public boolean isClient() {
		return this == CLIENT;
	}
}
