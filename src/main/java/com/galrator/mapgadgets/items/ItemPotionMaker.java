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
 * Opens the Potion Maker when right clicked. The maker keeps the colour and effects of the potions
 * it makes in its own tag.
 */
public class ItemPotionMaker extends Item {
	
	public static final Item INSTANCE = new ItemPotionMaker().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("potion_maker").setRegistryName("mapgadgets", "potion_maker");

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		
		if(!player.func_189808_dh()) {
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		} else if(!world.field_72995_K) {
			player.openGui(MapGadgetsMod.instance, MapGadgetsMod.GUI_POTION_MAKER, world, 0, 0, 0);
		}
		
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}
	
	/**
	 * The potion maker in the main hand, else the one in the off hand, else the empty stack.
	 */
	public static ItemStack getHeldPotionMaker(EntityPlayer player) {
		if(player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == INSTANCE) {
			return player.func_184586_b(EnumHand.MAIN_HAND);
		} else if(player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == INSTANCE) {
			return player.func_184586_b(EnumHand.OFF_HAND);
		}
		return ItemStack.field_190927_a;
	}
}
