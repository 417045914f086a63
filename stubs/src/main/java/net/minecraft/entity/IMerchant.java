// Stand-in for Minecraft, written for this project: something that trades with a player.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public interface IMerchant {
	void func_70932_a_(EntityPlayer player);

	EntityPlayer func_70931_l_();

	MerchantRecipeList func_70934_b(EntityPlayer player);

	void func_70930_a(MerchantRecipeList recipes);

	void func_70933_a(MerchantRecipe recipe);
}
