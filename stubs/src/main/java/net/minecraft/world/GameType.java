// Stand-in for Minecraft, written for this project: a player's game mode.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;

public enum GameType {
	SURVIVAL("survival"),
	CREATIVE("creative"),
	ADVENTURE("adventure"),
	SPECTATOR("spectator");

	private final String name;

	GameType(String name) {
		this.name = name;
	}

	public String func_77149_b() {
		return this.name;
	}

	public void func_77147_a(PlayerCapabilities capabilities) {
		capabilities.field_75098_d = this == CREATIVE;
		capabilities.field_75101_c = this == CREATIVE || this == SPECTATOR;
		capabilities.field_75102_a = capabilities.field_75101_c;
		capabilities.field_75099_e = this == SURVIVAL || this == CREATIVE;
	}

	public static GameType func_77142_a(String name) {
		for (GameType type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return SURVIVAL;
	}
}
