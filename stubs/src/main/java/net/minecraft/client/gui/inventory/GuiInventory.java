// Stand-in for Minecraft, written for this project: the entity preview (draws nothing).
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.EntityLivingBase;

public class GuiInventory {
	public static void func_147046_a(int posX, int posY, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
	}
}
