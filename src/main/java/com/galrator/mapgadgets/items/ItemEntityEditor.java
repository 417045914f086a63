package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Opens the Entity Editor on the clicked entity.
 */
public class ItemEntityEditor extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemEntityEditor().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("entity_editor").setRegistryName("mapgadgets", "entity_editor");

	/**
	 * Runs only on the server. Players can't be edited, so clicking one opens nothing.
	 */
	@Override
	public void interact(ItemStack stack, EntityPlayer player, Entity entity) {
		if(player.field_70170_p.field_72995_K || entity instanceof EntityPlayer) {
			return;
		}
		
		player.openGui(MapGadgetsMod.instance, MapGadgetsMod.GUI_ENTITY_EDITOR, player.field_70170_p, entity.func_145782_y(), 0, 0);
	}
}
