package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * Gives the player a spawn egg that spawns a copy of the clicked entity.
 */
public class ItemSpawnEggMaker extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemSpawnEggMaker().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("spawn_egg_maker").setRegistryName("mapgadgets", "spawn_egg_maker");

	/**
	 * Runs only on the server, and only for entities with a registry id (so never for players).
	 * The egg's EntityTag holds the id and the entity's data, without its position and UUID, so
	 * each spawn is placed where the egg is used and gets a UUID of its own.
	 */
	@Override
	public void interact(ItemStack stack, EntityPlayer player, Entity entity) {
		ResourceLocation entityId = EntityList.func_191301_a(entity);
		if(player.field_70170_p.field_72995_K || entityId == null) {
			return;
		}
		
		NBTTagCompound entityTag = entity.func_189511_e(new NBTTagCompound());
		entityTag.func_74778_a("id", entityId.toString());
		entityTag.func_82580_o("Pos");
		entityTag.func_82580_o("UUIDMost");
		entityTag.func_82580_o("UUIDLeast");
		
		ItemStack egg = new ItemStack(Items.field_151063_bx);
		egg.func_77982_d(new NBTTagCompound());
		egg.func_77978_p().func_74782_a("EntityTag", entityTag);
		
		if(!player.func_191521_c(egg)) {
			player.func_71019_a(egg, false);
		}
	}
}
