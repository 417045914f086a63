// Stand-in for Minecraft, written for this project: the players.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
	private final List<EntityPlayerMP> players = new ArrayList<>();
	private final Set<UUID> ops = new HashSet<>();

	/** Adds a logged-in player to the list and to its world. */
	public void func_72377_c(EntityPlayerMP player) {
		// This stub only lists the player and spawns it, unlike Minecraft, which also sends the
		// join packets to players.
		this.players.add(player);
		player.field_70170_p.func_72838_d(player);
	}

	public List<EntityPlayerMP> func_181057_v() {
		return this.players;
	}

	public EntityPlayerMP func_177451_a(UUID id) {
		for (EntityPlayerMP player : this.players) {
			if (player.func_110124_au().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public void func_152605_a(GameProfile profile) {
		this.ops.add(profile.getId());
	}

	public void func_152610_b(GameProfile profile) {
		this.ops.remove(profile.getId());
	}

	public boolean func_152596_g(GameProfile profile) {
		return this.ops.contains(profile.getId());
	}
}
