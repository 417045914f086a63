package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.blocks.BlockTinySpawner;
import com.galrator.mapgadgets.blocks.TileEntityTinySpawner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

/**
 * Turns the clicked entity into a tiny spawner block at its position. The tiny spawner turns back
 * into the entity when a player comes near.
 */
public class ItemTinySpawnerMaker extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemTinySpawnerMaker().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("tiny_spawner_maker").setRegistryName("mapgadgets", "tiny_spawner_maker");

	/**
	 * Runs only on the server, and only for entities with a registry id (so never for players).
	 */
	@Override
	public void interact(ItemStack stack, EntityPlayer player, Entity entity) {
		ResourceLocation entityId = EntityList.func_191301_a(entity);
		if(player.field_70170_p.field_72995_K || entityId == null) {
			return;
		}
		
		BlockPos pos = new BlockPos(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70163_u), MathHelper.func_76128_c(entity.field_70161_v));
		NBTTagCompound entityTag = entity.func_189511_e(new NBTTagCompound());
		entityTag.func_74778_a("id", entityId.toString());
		// Riders stay in the world, so they are not stored to be spawned a second time.
		entityTag.func_82580_o("Passengers");
		
		entity.field_70170_p.func_175656_a(pos, BlockTinySpawner.INSTANCE.func_176223_P());
		TileEntity te = entity.field_70170_p.func_175625_s(pos);
		if(te instanceof TileEntityTinySpawner) {
			((TileEntityTinySpawner)te).setEntityTag(entityTag);
			entity.field_70170_p.func_72900_e(entity);
		}
	}
}
