// Stand-in for Minecraft, written for this project: a player's game mode.
package net.minecraft.world;

import java.util.Locale;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	/** getName: the lower-case name, such as "creative". */
	public String func_77149_b() {
		return this.name().toLowerCase(Locale.ROOT);
	}

	/** getByName: SURVIVAL for an unknown name. */
	public static GameType func_77142_a(String name) {
		for (GameType type : values()) {
			if (type.func_77149_b().equals(name)) {
				return type;
			}
		}
		return SURVIVAL;
	}
}
