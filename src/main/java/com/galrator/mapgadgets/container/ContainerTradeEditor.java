package com.galrator.mapgadgets.container;

import com.galrator.mapgadgets.items.ItemTradeEditor;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * Edits one villager's name, invulnerability, infinite trades and trades. The selected trade is
 * shown in three slots (first price, second price, result); like the Entity Editor's equipment
 * slots, placing a stack stores a copy and taking clears the slot, and each change is written
 * back to the villager's trade list.
 */
public class ContainerTradeEditor extends Container {
	/**
	 * The entity-data key ItemTradeEditor.interact reads.
	 */
	public static final String INFINITE_TRADES_KEY = "Mapmaker's Gadgets - Infinite Trades";
	
	/**
	 * The uses a trade allows when trades are not infinite.
	 */
	private static final int DEFAULT_MAX_USES = 7;
	
	private final IInventory tradeInventory;
	private final EntityPlayer player;
	public final EntityVillager villager;
	private boolean infiniteTrades;
	private int selectedRecipe = 0;
	
	/**
	 * Slot order is fixed: main grid 0-26, hotbar 27-35, trade slots 36-38. Throws
	 * IllegalArgumentException when the id finds no villager.
	 */
	public ContainerTradeEditor(InventoryPlayer playerInventory, int villagerId, int infiniteTrades) {
		this.player = playerInventory.field_70458_d;
		this.infiniteTrades = infiniteTrades != 0;
		
		int col;
        int row;
        
        for (row = 0; row < 3; ++row) {
            for (col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        
        for (col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
        
        this.tradeInventory = new InventoryBasic("Trade", false, 3);
        this.func_75146_a(new SlotTrade(this.tradeInventory, 0, 36, 53));
        this.func_75146_a(new SlotTrade(this.tradeInventory, 1, 62, 53));
        this.func_75146_a(new SlotTrade(this.tradeInventory, 2, 120, 53));
        
        Entity entity = this.player.field_70170_p.func_73045_a(villagerId);
        if(!(entity instanceof EntityVillager)) {
        	throw new IllegalArgumentException("Trade editor needs a villager");
        }
        this.villager = (EntityVillager)entity;
        
        if(!this.player.field_70170_p.field_72995_K) {
        	this.changeRecipe(0);
        }
	}
	
	@Override
    public boolean func_75145_c(EntityPlayer player) {
        return player.func_189808_dh() && this.villager.func_70089_S();
    }
	
	public int getSelectedRecipe() {
		return this.selectedRecipe;
	}
	
	public void setSelectedRecipe(int selectedRecipe) {
		this.selectedRecipe = selectedRecipe;
	}
	
	/**
	 * Selects a trade and shows it in the trade slots; past the end of the list the slots are
	 * empty, ready for a new trade.
	 */
	public void changeRecipe(int index) {
		this.setSelectedRecipe(index);
		MerchantRecipeList recipes = this.villager.func_70934_b(this.player);
		boolean exists = index >= 0 && index < recipes.size();
		this.tradeInventory.func_70299_a(0, exists ? recipes.get(index).func_77394_a().func_77946_l() : ItemStack.field_190927_a);
		this.tradeInventory.func_70299_a(1, exists ? recipes.get(index).func_77396_b().func_77946_l() : ItemStack.field_190927_a);
		this.tradeInventory.func_70299_a(2, exists ? recipes.get(index).func_77397_d().func_77946_l() : ItemStack.field_190927_a);
	}
	
	/**
	 * Stores the flag in the villager's entity data. While it is set every trade allows unlimited
	 * uses; clearing it gives each trade its default uses back.
	 */
	public void setInfiniteTrades(boolean infiniteTrades) {
		this.infiniteTrades = infiniteTrades;
		this.villager.getEntityData().func_74757_a(INFINITE_TRADES_KEY, infiniteTrades);
		MerchantRecipeList recipes = this.villager.func_70934_b(this.player);
		for(int i = 0; i < recipes.size(); i++) {
			MerchantRecipe recipe = recipes.get(i);
			recipes.set(i, new MerchantRecipe(recipe.func_77394_a(), recipe.func_77396_b(), recipe.func_77397_d(), recipe.func_180279_e(), this.getMaxUses()));
		}
	}
	
	/**
	 * Sets the villager's custom name and invulnerability, and the held trade editor's copy.
	 */
	public void setNameInvulnerable(String customNameTag, boolean invulnerable) {
		this.villager.func_96094_a(customNameTag);
		this.villager.func_184224_h(invulnerable);
		
		ItemStack stack = this.player.func_184586_b(EnumHand.MAIN_HAND);
		if(!(stack.func_77973_b() instanceof ItemTradeEditor)) {
			stack = this.player.func_184586_b(EnumHand.OFF_HAND);
		}
		if(stack.func_77973_b() instanceof ItemTradeEditor) {
			ItemTradeEditor.addToVillagerTag(stack, customNameTag, invulnerable);
		}
	}
	
	private int getMaxUses() {
		return this.infiniteTrades ? Integer.MAX_VALUE : DEFAULT_MAX_USES;
	}
	
	/**
	 * Writes the trade slots back to the selected trade: a first price and a result rewrite it, or
	 * append it when the index is past the end; three empty slots remove it. A half-made trade
	 * leaves the list as it is.
	 */
	private void updateRecipe() {
		MerchantRecipeList recipes = this.villager.func_70934_b(this.player);
		ItemStack buy = this.tradeInventory.func_70301_a(0);
		ItemStack sell = this.tradeInventory.func_70301_a(2);
		
		if(!buy.func_190926_b() && !sell.func_190926_b()) {
			MerchantRecipe recipe = new MerchantRecipe(buy.func_77946_l(), this.tradeInventory.func_70301_a(1).func_77946_l(), sell.func_77946_l(), 0, this.getMaxUses());
			if(this.selectedRecipe < recipes.size()) {
				recipes.set(this.selectedRecipe, recipe);
			} else {
				recipes.add(recipe);
				this.selectedRecipe = recipes.size() - 1;
			}
		} else if(buy.func_190926_b() && sell.func_190926_b() && this.tradeInventory.func_70301_a(1).func_190926_b() && this.selectedRecipe < recipes.size()) {
			recipes.remove(this.selectedRecipe);
			// The next trade moves up into the selected index and is shown.
			this.changeRecipe(this.selectedRecipe);
		}
	}
	
    /**
     * Never takes or gives the player's items. It only copies stacks into the trade or clears them
     * from it.
     */
    private class SlotTrade extends Slot {
		public SlotTrade(IInventory inventoryIn, int index, int xPosition, int yPosition) {
			super(inventoryIn, index, xPosition, yPosition);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			this.func_75215_d(stack.func_77946_l());
			ContainerTradeEditor.this.updateRecipe();
			return false;
		}
        
		@Override
        public boolean func_82869_a(EntityPlayer playerIn) {
            this.func_75215_d(ItemStack.field_190927_a);
            ContainerTradeEditor.this.updateRecipe();
            return false;
        }
    }
}
