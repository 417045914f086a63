package com.galrator.mapgadgets.gui.entity;

import com.galrator.mapgadgets.container.ContainerEntityEditor;

import java.io.IOException;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * GUI for editing entities. Manages the tabs for
 * recalling entity data and drawing the background.
 * 
 * @see com.galrator.mapgadgets.gui.entity.TabEntityEditor
 *
 */
@SideOnly(Side.CLIENT)
public class GuiEntityEditor extends GuiContainer {
	
	/**
	 * Holds the last entity's data. 
	 * Used to preserve data in the gui when it's closed and reopened
	 */
	public static PacketBuffer nextEntityStats;

	/**
	 * Holds the last entity's data. 
	 * Used to preserve data in the gui when it's closed and reopened
	 */
	public static PacketBuffer nextMobStats;
	
	/**
	 * Holds the last entity's data. 
	 * Used to preserve data in the gui when it's closed and reopened
	 */
	public static PacketBuffer nextEquipment;
	
	/**
	 * Holds the last entity's data. 
	 * Used to preserve data in the gui when it's closed and reopened
	 */
	public static PacketBuffer nextAttributes;
	
	/**
	 * The tab which is used for basic entity information and manipulation
	 */
	private final TabEntityEditorEntityStats tabEntityStats;
	
	/**
	 * The tab which is used for more advanced entity information and manipulation
	 */
	private final TabEntityEditorMobStats tabMobStats;
	
	/**
	 * The tab which is used for equipping items on the entity and changing drops
	 */
	private final TabEntityEditorEquipment tabEquipment;
	
	/**
	 * The tab which allows you to change the entity's attributes
	 */
	private final TabEntityEditorAttributes tabAttributes;
	
	/**
	 * The container of this gui, which allows the player to manipulate the entity
	 */
	public final ContainerEntityEditor container;
	
	/**
	 * The currently active tab
	 */
	public TabEntityEditor currentTab;

	public GuiEntityEditor(InventoryPlayer playerInventory, int entityId) {
		super(new ContainerEntityEditor(playerInventory, entityId));
		// Taller than the default container height.
		this.field_147000_g = 215;
		this.container = (ContainerEntityEditor)this.field_147002_h;
		this.tabEntityStats = new TabEntityEditorEntityStats(this);
		this.tabMobStats = new TabEntityEditorMobStats(this);
		this.tabEquipment = new TabEntityEditorEquipment(this);
		this.tabAttributes = new TabEntityEditorAttributes(this);
		this.currentTab = this.tabEntityStats;
		
		// Buffers are loaded only after every tab exists, then cleared so a later editor doesn't
		// load the same data again.
		if(nextEntityStats != null) {
			this.loadEntityStats(nextEntityStats);
			nextEntityStats = null;
		}
		
		if(nextMobStats != null) {
			this.loadMobStats(nextMobStats);
			nextMobStats = null;
		}
		
		if(nextEquipment != null) {
			this.loadEquipment(nextEquipment);
			nextEquipment = null;
		}
		
		if(nextAttributes != null) {
			this.loadAttributes(nextAttributes);
			nextAttributes = null;
		}
	}
	
	@Override
    public void func_73866_w_() {
        super.func_73866_w_();
        
        Keyboard.enableRepeatEvents(true);
        // Button list is cleared so the previous tab's buttons don't stay on screen.
        this.field_146292_n.clear();
        
        // Equipment slots are off by default; the current tab's initGui runs after this and can
        // turn them back on.
        this.container.enableEquipmentSlots = false;
        
        this.currentTab.initGui();
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        
        Keyboard.enableRepeatEvents(false);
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
    	
    	TabEntityEditor clickedTab = null;
    	// Four tab headers, each 27 px wide starting 6 px in: 6-33, 33-60, 60-87, 87-114, and 27
    	// px tall. Bounds are strict, so a shared edge like x = 33 hits no header. Clicks on the
    	// current tab's header, or outside all headers, go to the current tab.
    	if(this.currentTab != this.tabEntityStats && mouseX > this.field_147003_i + 6 && mouseX < this.field_147003_i + 33 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
    		clickedTab = this.tabEntityStats;
    	} else if (this.currentTab != this.tabMobStats && mouseX > this.field_147003_i + 33 && mouseX < this.field_147003_i + 60 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
    		clickedTab = this.tabMobStats;
    	} else if (this.currentTab != this.tabEquipment && mouseX > this.field_147003_i + 60 && mouseX < this.field_147003_i + 87 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
    		clickedTab = this.tabEquipment;
    	} else if (this.currentTab != this.tabAttributes && mouseX > this.field_147003_i + 87 && mouseX < this.field_147003_i + 114 && mouseY > this.field_147009_r && mouseY < this.field_147009_r + 27) {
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
     * Loads new entity stats into the Entity Stats tab
     * 
     * @param buff The buffer containing the new entity data
     */
	public void loadEntityStats(PacketBuffer buff) {
		this.tabEntityStats.loadEntityData(buff);
	}
	
    /**
     * Loads new entity stats into the Mob Stats tab
     * 
     * @param buff The buffer containing the new "Mob" entity data
     */
	public void loadMobStats(PacketBuffer buff) {
		this.tabMobStats.loadEntityData(buff);
	}
	
    /**
     * Loads new entity stats into the Equipment tab
     * 
     * @param buff The buffer containing the new equipment and drop data
     */
	public void loadEquipment(PacketBuffer buff) {
		this.tabEquipment.loadEntityData(buff);
	}
	
    /**
     * Loads new entity stats into the Attributes tab
     * 
     * @param buff The buffer containing the new entity attribute data
     */
	public void loadAttributes(PacketBuffer buff) {
		this.tabAttributes.loadEntityData(buff);
	}
}
