package com.galrator.mapgadgets.gui.item;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerItemEditor;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * GUI for editing the item in its slot. Manages the tabs for the item's stats, its name and lore,
 * and its attribute modifiers.
 * 
 * @see com.galrator.mapgadgets.gui.item.TabItemEditor
 *
 */
@SideOnly(Side.CLIENT)
public class GuiItemEditor extends GuiContainer {
	
	private final TabItemEditorStats tabStats;
	
	private final TabItemEditorLore tabLore;
	
	private final TabItemEditorAttributes tabAttributes;
	
	/**
	 * The slot holding the item being edited
	 */
	public final Slot itemSlot;
	
	/**
	 * The currently active tab
	 */
	public TabItemEditor currentTab;
	
	/**
	 * The stack the tabs last showed, so a different item in the slot can be noticed
	 */
	private ItemStack shownStack = ItemStack.field_190927_a;
	
	/**
	 * The tabs whose widgets exist; a tab not yet shown reads the stack in its first initGui
	 */
	private final Set<TabItemEditor> initializedTabs = new HashSet<TabItemEditor>();

	public GuiItemEditor(InventoryPlayer playerInventory) {
		super(new ContainerItemEditor(playerInventory));
		// Taller than the default container height.
		this.field_147000_g = 215;
		this.itemSlot = ((ContainerItemEditor)this.field_147002_h).itemSlot;
		this.tabStats = new TabItemEditorStats(this);
		this.tabLore = new TabItemEditorLore(this);
		this.tabAttributes = new TabItemEditorAttributes(this);
		this.currentTab = this.tabStats;
	}
	
	@Override
    public void func_73866_w_() {
        super.func_73866_w_();
        
        Keyboard.enableRepeatEvents(true);
        // Button list is cleared so the previous tab's buttons don't stay on screen.
        this.field_146292_n.clear();
        
        this.currentTab.initGui();
        this.initializedTabs.add(this.currentTab);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        
        Keyboard.enableRepeatEvents(false);
    }
    
    /**
     * When another item (or none) is put into the slot, every tab shows it.
     */
    @Override
    public void func_73876_c() {
    	super.func_73876_c();
    	
    	if(!ItemStack.func_77989_b(this.shownStack, this.itemSlot.func_75211_c())) {
    		for(TabItemEditor tab : this.initializedTabs) {
    			tab.onStackChanged();
    		}
    		// Copied after the tabs have read the stack, as reading can add an empty sub-tag.
    		this.shownStack = this.itemSlot.func_75211_c().func_77946_l();
    	}
    }
    
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    	this.currentTab.drawGuiContainerForegroundLayer(mouseX, mouseY);
    }
    
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    	this.currentTab.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    	// The tab draws after the container and before tooltips, so tooltips stay on top.
    	this.currentTab.drawScreen(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
	}
    
    @Override
    protected void func_191948_b(int mouseX, int mouseY) {
    	super.func_191948_b(mouseX, mouseY);
    	this.currentTab.renderHoveredToolTip(mouseX, mouseY);
    }
    
    @Override
    public void func_146274_d() throws IOException {
    	super.func_146274_d();
    	this.currentTab.handleMouseInput();
    }
    
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    	// Tab gets keys first; returning false lets the usual container keys, such as closing,
    	// apply.
    	if (!this.currentTab.keyTyped(typedChar, keyCode)) {
            super.func_73869_a(typedChar, keyCode);
		}
    }
    
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    	super.func_73864_a(mouseX, mouseY, mouseButton);
    	
    	TabItemEditor clickedTab = null;
    	// Three tab headers, each 27 px wide starting 6 px in: 6-33, 33-60, 60-87, and 27 px tall.
    	// Clicks on the current tab's header, or outside all headers, go to the current tab.
    	if(this.currentTab != this.tabStats && mouseX > this.field_147003_i + 6 && mouseX < this.field_147003_i + 33 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
    		clickedTab = this.tabStats;
    	} else if (this.currentTab != this.tabLore && mouseX > this.field_147003_i + 33 && mouseX < this.field_147003_i + 60 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
    		clickedTab = this.tabLore;
    	} else if (this.currentTab != this.tabAttributes && mouseX > this.field_147003_i + 60 && mouseX < this.field_147003_i + 87 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
    		clickedTab = this.tabAttributes;
    	} else {
    		this.currentTab.mouseClicked(mouseX, mouseY, mouseButton);
    	}
    	
    	if(clickedTab != null) {
    		this.currentTab = clickedTab;
    		
    		// Rebuild widgets for the newly selected tab, then play the click sound.
    		this.func_73866_w_();
    		
    		this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    	}
    }
    
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
    	super.func_146284_a(button);
    	this.currentTab.actionPerformed(button);
    }
    
    @Override
    public <T extends GuiButton> T func_189646_b(T buttonIn) {
    	return super.func_189646_b(buttonIn);
    }
    
    public FontRenderer getFontRenderer() {
    	return this.field_146289_q;
    }
    
    /**
     * Message 0 layout: dimension, both UUID halves, then the edited stack, in the order
     * PacketHandlerServer reads them.
     */
    public void sendItemChanges(ItemStack stack) {
    	// The tabs edit the slot's stack in place, so the edit is not taken for another item.
    	this.shownStack = stack.func_77946_l();
    	
		UUID playerUUID = this.field_146297_k.field_71439_g.func_110124_au();
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		buff.writeInt(PacketHandlerServer.UPDATE_ITEM_EDITOR);
		buff.writeInt(this.field_146297_k.field_71441_e.field_73011_w.getDimension());
		buff.writeLong(playerUUID.getMostSignificantBits());
		buff.writeLong(playerUUID.getLeastSignificantBits());
		buff.func_150788_a(stack);
		
		CToSMessage packet = new CToSMessage(buff);
		MapGadgetsMod.networkWrapper.sendToServer(packet);
    }
}
