/*
 * Base class for one tab of GuiEntityEditor. The editor forwards its init, drawing, input and
 * data-loading calls to whichever tab is current, and every hook here does nothing by default.
 * Subclasses override only the hooks they need.
 */
package com.galrator.mapgadgets.gui.entity;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.network.PacketBuffer;

/**
 * Abstract class for a tab in the entity editor GUI
 * 
 * @see com.galrator.mapgadgets.gui.entity.GuiEntityEditor
 *
 */
public abstract class TabEntityEditor {
	
	protected final GuiEntityEditor entityEditor;

	public TabEntityEditor(GuiEntityEditor entityEditor) {
		this.entityEditor = entityEditor;
	}
	
	public void initGui() {
		
	}
	
    public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
    	
    }
    
    public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
    	
    }
    
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    	
    }
	
	public void renderHoveredToolTip(int mouseX, int mouseY) {
    	
    }
    
	public void handleMouseInput() throws IOException {
		
	}
    
    /**
     * Returning false lets the editor pass the key on to its default handling; a tab returns true
     * to consume it.
     */
    public boolean keyTyped(char typedChar, int keyCode) throws IOException {
    	return false;
    }
    
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
    	
    }
	
	public void actionPerformed(GuiButton button) throws IOException {
		
	}
	
	public void loadEntityData(PacketBuffer buff) {
		
	}
}
