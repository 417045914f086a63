package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The first click picks a mob, the second makes the two mobs attack each other.
 */
public class ItemFightStarter extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemFightStarter().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("fight_starter").setRegistryName("mapgadgets", "fight_starter");

	/**
	 * Runs only on the server and only for mobs. The picked mob's entity id is kept in the stack's
	 * "FirstMob" key until the second click.
	 */
	@Override
	public void interact(ItemStack stack, EntityPlayer player, Entity entity) {
		if(player.field_70170_p.field_72995_K || !(entity instanceof EntityLiving)) {
			return;
		}
		
		if(!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		Entity first = stack.func_77978_p().func_74764_b("FirstMob") ? player.field_70170_p.func_73045_a(stack.func_77978_p().func_74762_e("FirstMob")) : null;
		
		if(first instanceof EntityLiving && first != entity && first.func_70089_S()) {
			((EntityLiving)first).func_70624_b((EntityLiving)entity);
			((EntityLiving)entity).func_70624_b((EntityLiving)first);
			stack.func_77978_p().func_82580_o("FirstMob");
		} else {
			stack.func_77978_p().func_74768_a("FirstMob", entity.func_145782_y());
		}
	}
}
