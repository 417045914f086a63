package com.galrator.mapgadgets.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The player's inventory plus one slot holding the item being edited. The client sends each edit,
 * and updateEditedItem puts it into the slot. Closing gives the item back to the player.
 */
public class ContainerItemEditor extends Container {
	private final IInventory itemInventory;
	public final Slot itemSlot;
	
	public ContainerItemEditor(InventoryPlayer playerInventory) {
		int col;
        int row;
        
        for (row = 0; row < 3; ++row) {
            for (col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 133 + row * 18));
            }
        }
        
        for (col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 191));
        }
        
        // The edited item's slot follows the 36 player slots, at container index 36.
        this.itemInventory = new InventoryBasic("Item", false, 1);
        this.itemSlot = this.func_75146_a(new Slot(this.itemInventory, 0, 152, 8));
	}
	
	@Override
    public boolean func_75145_c(EntityPlayer player) {
        return player.func_189808_dh();
    }
	
	/**
	 * Puts the client's edited stack into the item slot.
	 */
	public void updateEditedItem(ItemStack stack) {
		this.itemSlot.func_75215_d(stack);
	}
	
    /**
     * Moves stacks between the player's inventory and the item slot.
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

            if (index == 36)
            {
                if (!this.func_75135_a(slotStack, 0, 36, true))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (!this.func_75135_a(slotStack, 36, 37, false))
            {
                return ItemStack.field_190927_a;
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
	 * The item being edited goes back into the player's inventory, or is dropped when it is full.
	 */
	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
		
		ItemStack stack = this.itemInventory.func_70304_b(0);
		if(!stack.func_190926_b() && !player.field_70170_p.field_72995_K && !player.func_191521_c(stack)) {
			player.func_71019_a(stack, false);
		}
	}
}
