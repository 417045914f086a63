// Stand-in for Forge, written for this project: an event about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) {
		this.entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer() {
		return this.entityPlayer;
	}
}
