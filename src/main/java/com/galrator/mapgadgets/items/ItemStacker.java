package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The first click picks an entity, the second makes it ride the second one.
 */
public class ItemStacker extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemStacker().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("stacker").setRegistryName("mapgadgets", "stacker");

	/**
	 * Runs only on the server. The picked entity's id is kept in the stack's "Rider" key until the
	 * second click.
	 */
	@Override
	public void interact(ItemStack stack, EntityPlayer player, Entity entity) {
		if(player.field_70170_p.field_72995_K) {
			return;
		}
		
		if(!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		Entity rider = stack.func_77978_p().func_74764_b("Rider") ? player.field_70170_p.func_73045_a(stack.func_77978_p().func_74762_e("Rider")) : null;
		
		if(rider != null && rider != entity && rider.func_70089_S()) {
			rider.func_184220_m(entity);
			stack.func_77978_p().func_82580_o("Rider");
		} else {
			stack.func_77978_p().func_74768_a("Rider", entity.func_145782_y());
		}
	}
}
