// Stand-in for Forge, written for this project: a player's right click.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

public class PlayerInteractEvent extends PlayerEvent {
	private final EnumHand hand;
	private EnumActionResult cancellationResult = EnumActionResult.PASS;

	public PlayerInteractEvent(EntityPlayer player, EnumHand hand) {
		super(player);
		this.hand = hand;
	}

	public ItemStack getItemStack() {
		return this.getEntityPlayer().func_184586_b(this.hand);
	}

	public EnumActionResult getCancellationResult() {
		return this.cancellationResult;
	}

	public void setCancellationResult(EnumActionResult result) {
		this.cancellationResult = result;
	}

	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
			super(player, hand);
			this.target = target;
		}

		public Entity getTarget() {
			return this.target;
		}
	}
}
