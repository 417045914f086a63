// Stand-in for Minecraft, written for this project: the player's own slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
	public ContainerPlayer(InventoryPlayer playerInventory) {
		for (int i = 0; i < playerInventory.func_70302_i_(); i++) {
			this.func_75146_a(new Slot(playerInventory, i, 0, 0));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
}
