// Stand-in for Minecraft, written for this project: a villager's trades.
package net.minecraft.village;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
	public MerchantRecipeList() {
	}

	public MerchantRecipeList(NBTTagCompound compound) {
		NBTTagList recipes = compound.func_150295_c("Recipes", 10);
		for (int i = 0; i < recipes.func_74745_c(); i++) {
			this.add(new MerchantRecipe(recipes.func_150305_b(i)));
		}
	}

	public NBTTagCompound func_77202_a() {
		NBTTagCompound compound = new NBTTagCompound();
		NBTTagList recipes = new NBTTagList();
		for (MerchantRecipe recipe : this) {
			recipes.func_74742_a(recipe.func_77395_g());
		}
		compound.func_74782_a("Recipes", recipes);
		return compound;
	}
}
