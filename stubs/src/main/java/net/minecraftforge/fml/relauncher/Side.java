// Stand-in for Forge, written for this project: client or server.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT,
	SERVER
}
