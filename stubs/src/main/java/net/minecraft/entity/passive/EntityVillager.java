// Stand-in for Minecraft, written for this project: a villager.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public class EntityVillager extends EntityLiving {
	private MerchantRecipeList buyingList;
	private EntityPlayer buyingPlayer;
	private int profession;

	public EntityVillager(World world) {
		super(world);
	}

	@Override
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData) {
		this.profession = this.field_70170_p.field_73012_v.nextInt(5);
		return super.func_180482_a(difficulty, livingData);
	}

	private void populateBuyingList() {
		if (this.buyingList == null) {
			this.buyingList = new MerchantRecipeList();
			// Every profession gets these same two trades; the game picks trades by profession and
			// career.
			this.buyingList.add(new MerchantRecipe(new ItemStack(Items.field_151055_y, 32), ItemStack.field_190927_a, new ItemStack(Items.field_151068_bn)));
			this.buyingList.add(new MerchantRecipe(new ItemStack(Items.field_151055_y, 16), new ItemStack(Items.field_151068_bn), new ItemStack(Items.field_151048_u)));
		}
	}

	@Override
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		// Only records the first player; the game also opens the trade screen and checks the held
		// item.
		if (!this.field_70170_p.field_72995_K && this.buyingPlayer == null) {
			this.buyingPlayer = player;
		}
		return true;
	}

	public EntityPlayer func_70931_l_() {
		return this.buyingPlayer;
	}

	public MerchantRecipeList func_70934_b(EntityPlayer player) {
		this.populateBuyingList();
		return this.buyingList;
	}

	public void func_70933_a(MerchantRecipe recipe) {
		recipe.func_77399_f();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("Profession", this.profession);
		this.populateBuyingList();
		compound.func_74782_a("Offers", this.buyingList.func_77202_a());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.profession = compound.func_74762_e("Profession");
		if (compound.func_150297_b("Offers", 10)) {
			this.buyingList = new MerchantRecipeList(compound.func_74775_l("Offers"));
		}
	}
}
