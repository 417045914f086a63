/*
 * Container for the held potion-maker item: the player's 36 inventory slots followed by four
 * display slots. On the logical server, construction fills the display slots with four different
 * items that are all handed the held item's tag. If the held item has no tag, it first gets one
 * holding only a default colour. Clicking a display slot with a tagged stack copies that stack's
 * colour and effect list into the held item's tag. Clicking one with an empty cursor hands the
 * player a copy of the displayed stack.
 */
package com.galrator.mapgadgets.container;

import com.galrator.mapgadgets.items.ItemPotionMaker;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;

public class ContainerPotionMaker extends Container {
	private static final Random RAND = new Random();
	public IInventory potionInventory;
	public Slot[] potionSlots = new Slot[4];
	public final EntityPlayer player;
	public final ItemStack potionMaker;
	
	public ContainerPotionMaker(InventoryPlayer playerInventory) {
		this.player = playerInventory.field_70458_d;
		// The held item is the one whose tag the whole container edits.
		this.potionMaker = ItemPotionMaker.getHeldPotionMaker(this.player);
		if(!this.potionMaker.func_77942_o()) {
			this.potionMaker.func_77982_d(new NBTTagCompound());
			this.potionMaker.func_77978_p().func_74768_a("CustomPotionColor", 16253176);
		}
		
		int col;
        int row;
        
        for (row = 0; row < 3; ++row) {
            for (col = 0; col < 9; ++col) {
                // Same grid as ContainerEntityEditor, shifted 11 pixels right and 8 down; indices
                // 0–26 are inventory 9–35 and 27–35 the hotbar, which leaves 36–39 for the display
                // slots.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 19 + col * 18, 141 + row * 18));
            }
        }
        
        for (col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 19 + col * 18, 199));
        }
        
        this.potionInventory = new InventoryBasic("Potions", false, this.potionSlots.length);
        for(int i = 0; i < this.potionSlots.length; i++) {
        	// Four slots in a row 18 pixels apart; e.g. slot 2 sits at x 100, y 10.
        	this.potionSlots[i] = new SlotPotion(this.potionInventory, i, 64 + i * 18, 10);
        	this.func_75146_a(this.potionSlots[i]);
        }
        
        if(!this.player.field_70170_p.field_72995_K) {
			this.createPotions();
		}
	}
	
	@Override
    public boolean func_75145_c(EntityPlayer player) {
        return player.func_189808_dh();
    }
	
    /**
     * Take a stack from the specified inventory slot.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        ItemStack originalStack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack slotStack = slot.func_75211_c();
            originalStack = slotStack.func_77946_l();

            if (index >= 0 && index < 27)
            {
                if (!this.func_75135_a(slotStack, 27, 36, false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (index >= 27 && index < 36)
            {
                if (!this.func_75135_a(slotStack, 0, 27, false))
                {
                    return ItemStack.field_190927_a;
                }
            }

            if (slotStack.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }

            if (slotStack.func_190916_E() == originalStack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, slotStack);
        }
        
        return originalStack;
    }
    
    /**
     * Copies only the colour and the effect list (compound list, type 10); a tag without effects
     * clears them. Other keys in the tag are ignored.
     */
    public void updatePotionTag(NBTTagCompound tag) {
    	if(tag.func_74764_b("CustomPotionColor")) {
    		this.potionMaker.func_77978_p().func_74768_a("CustomPotionColor", tag.func_74762_e("CustomPotionColor"));
    	}
    	if(tag.func_74764_b("CustomPotionEffects")) {
    		this.potionMaker.func_77978_p().func_74782_a("CustomPotionEffects", tag.func_150295_c("CustomPotionEffects", 10));
    	}
    	else {
    		this.potionMaker.func_77978_p().func_82580_o("CustomPotionEffects");
    	}
    	
    	// Marks the display inventory as changed after the tag edit.
    	this.potionInventory.func_70296_d();
	}
    
    /**
     * Each of the four stacks is handed the held item's tag object, not a newly built one.
     */
    private void createPotions() {
    	NBTTagCompound potionTag = this.potionMaker.func_77978_p();
    	
    	ItemStack potion = new ItemStack(Items.field_151068_bn);
		potion.func_77982_d(potionTag);
		this.potionSlots[0].func_75215_d(potion);
		
		potion = new ItemStack(Items.field_185155_bH);
		potion.func_77982_d(potionTag);
		this.potionSlots[1].func_75215_d(potion);
		
		potion = new ItemStack(Items.field_185156_bI);
		potion.func_77982_d(potionTag);
		this.potionSlots[2].func_75215_d(potion);
		
		potion = new ItemStack(Items.field_185167_i);
		potion.func_77982_d(potionTag);
		this.potionSlots[3].func_75215_d(potion);
	}

    private class SlotPotion extends Slot {
		public SlotPotion(IInventory inventoryIn, int index, int xPosition, int yPosition) {
			super(inventoryIn, index, xPosition, yPosition);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}
		
		@Override
        public boolean func_82869_a(EntityPlayer player) {
			if(!player.field_71071_by.func_70445_o().func_190926_b()) {
				if(!player.field_70170_p.field_72995_K && player.field_71071_by.func_70445_o().func_77942_o() && !NBTUtil.func_181123_a(player.field_71071_by.func_70445_o().func_77978_p(), this.func_75211_c().func_77978_p(), true)) {
					ContainerPotionMaker.this.updatePotionTag(player.field_71071_by.func_70445_o().func_77978_p());
		            this.func_75218_e();
		            ContainerPotionMaker.this.func_75142_b();
				}
			}
			else {
				player.field_71071_by.func_70437_b(this.func_75211_c().func_77946_l());
			}
			
			return false;
        }
    }
}
