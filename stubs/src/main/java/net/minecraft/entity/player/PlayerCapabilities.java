// Stand-in for Minecraft, written for this project: what a player's game mode allows.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75102_a;
	public boolean field_75101_c;
	public boolean field_75098_d;
	public boolean field_75099_e = true;
}
