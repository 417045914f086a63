/*
 * Sends the clicked entity's saved NBT to the player as a chat message, built only on the server.
 */
package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;

/**
 * Shows the clicked entity's NBT to the player as a chat message.
 */
public class ItemNBTChecker extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemNBTChecker().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("nbt_checker").setRegistryName("mapgadgets", "nbt_checker");

	@Override
	public void interact(ItemStack stack, EntityPlayer player, Entity entity) {
		// Client-side calls stop here, so the text is built and sent once.
		if(player.field_70170_p.field_72995_K) {
			return;
		}
		
		// Everything the entity saves goes into an empty compound, and its whole string form is
		// sent as one message.
		player.func_145747_a(new TextComponentString(entity.func_189511_e(new NBTTagCompound()).toString()));
	}
}
