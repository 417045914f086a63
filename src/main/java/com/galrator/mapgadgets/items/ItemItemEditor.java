package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Opens the Item Editor when right clicked.
 */
public class ItemItemEditor extends Item {
	
	public static final Item INSTANCE = new ItemItemEditor().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("item_editor").setRegistryName("mapgadgets", "item_editor");

	/**
	 * As in ItemTradeEditor: players failing the check get PASS on both sides, the client answers
	 * SUCCESS, and only the server opens the editor.
	 */
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		
		if(!player.func_189808_dh()) {
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		} else if(!world.field_72995_K) {
			player.openGui(MapGadgetsMod.instance, MapGadgetsMod.GUI_ITEM_EDITOR, world, 0, 0, 0);
		}
		
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}
}
