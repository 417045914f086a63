// Stand-in for Minecraft, written for this project: one villager trade.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe {
	private final ItemStack itemToBuy;
	private final ItemStack secondItemToBuy;
	private final ItemStack itemToSell;
	private int toolUses;
	private final int maxTradeUses;

	public MerchantRecipe(NBTTagCompound tag) {
		this(new ItemStack(tag.func_74775_l("buy")), new ItemStack(tag.func_74775_l("buyB")), new ItemStack(tag.func_74775_l("sell")),
				tag.func_74762_e("uses"), tag.func_150297_b("maxUses", 99) ? tag.func_74762_e("maxUses") : 7);
	}

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
		this(buy1, buy2, sell, 0, 7);
	}

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses) {
		this.itemToBuy = buy1;
		this.secondItemToBuy = buy2;
		this.itemToSell = sell;
		this.toolUses = toolUses;
		this.maxTradeUses = maxTradeUses;
	}

	public ItemStack func_77394_a() {
		return this.itemToBuy;
	}

	public ItemStack func_77396_b() {
		return this.secondItemToBuy;
	}

	public boolean func_77398_c() {
		return !this.secondItemToBuy.func_190926_b();
	}

	public ItemStack func_77397_d() {
		return this.itemToSell;
	}

	public int func_180279_e() {
		return this.toolUses;
	}

	public void func_77399_f() {
		++this.toolUses;
	}

	public boolean func_82784_g() {
		return this.toolUses >= this.maxTradeUses;
	}

	/**
	 * This stub keeps and saves no rewardExp flag, unlike Minecraft, whose recipe also stores
	 * whether the trade gives experience.
	 */
	public NBTTagCompound func_77395_g() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("buy", this.itemToBuy.func_77955_b(new NBTTagCompound()));
		tag.func_74782_a("sell", this.itemToSell.func_77955_b(new NBTTagCompound()));
		if (this.func_77398_c()) {
			tag.func_74782_a("buyB", this.secondItemToBuy.func_77955_b(new NBTTagCompound()));
		}
		tag.func_74768_a("uses", this.toolUses);
		tag.func_74768_a("maxUses", this.maxTradeUses);
		return tag;
	}
}
