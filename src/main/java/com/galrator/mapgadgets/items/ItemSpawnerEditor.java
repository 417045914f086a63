package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Opens the Spawner Editor on the mob spawner it is used on, and keeps a copy of that spawner's
 * data in its own tag.
 */
public class ItemSpawnerEditor extends Item {
	
	public static final Item INSTANCE = new ItemSpawnerEditor().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("spawner_editor").setRegistryName("mapgadgets", "spawner_editor");

	/**
	 * As in ItemTradeEditor: players failing the check get PASS on both sides and the client answers
	 * SUCCESS. On the server, anything but a mob spawner gives FAIL.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if(!player.func_189808_dh()) {
			return EnumActionResult.PASS;
		} else if(world.field_72995_K) {
			return EnumActionResult.SUCCESS;
		}
		
		TileEntity te = world.func_175625_s(pos);
		if(!(te instanceof TileEntityMobSpawner)) {
			return EnumActionResult.FAIL;
		}
		
		saveSpawnerToItem(player.func_184586_b(hand), (TileEntityMobSpawner)te);
		player.openGui(MapGadgetsMod.instance, MapGadgetsMod.GUI_SPAWNER_EDITOR, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		
		return EnumActionResult.SUCCESS;
	}
	
	/**
	 * The spawner editor in the main hand, else the one in the off hand, else the empty stack.
	 */
	public static ItemStack getHeldSpawnerEditor(EntityPlayer player) {
		if(player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == INSTANCE) {
			return player.func_184586_b(EnumHand.MAIN_HAND);
		} else if(player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == INSTANCE) {
			return player.func_184586_b(EnumHand.OFF_HAND);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Stores the spawner's data, without its position, under the stack's "Spawner" key.
	 */
	public static void saveSpawnerToItem(ItemStack stack, TileEntityMobSpawner spawner) {
		NBTTagCompound spawnerTag = spawner.func_189515_b(new NBTTagCompound());
		spawnerTag.func_82580_o("x");
		spawnerTag.func_82580_o("y");
		spawnerTag.func_82580_o("z");
		
		if(!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		stack.func_77978_p().func_74782_a("Spawner", spawnerTag);
	}
}
