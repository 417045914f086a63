package com.galrator.mapgadgets.items;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An item that acts on the entity a player clicks. CommonEventHandler calls interact for right- and
 * left-clicks on entities, for players who pass func_189808_dh.
 */
public abstract class ItemInteractor extends Item {
	
	public abstract void interact(ItemStack stack, EntityPlayer player, Entity entity);
}
