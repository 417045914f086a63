package com.galrator.mapgadgets.gui.item;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;

/**
 * Abstract class for a tab in the item editor GUI
 * 
 * @see com.galrator.mapgadgets.gui.item.GuiItemEditor
 *
 */
public abstract class TabItemEditor {
	
	protected final GuiItemEditor itemEditor;

	public TabItemEditor(GuiItemEditor itemEditor) {
		this.itemEditor = itemEditor;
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
     * Return true when the key was consumed; false passes it on to the editor.
     */
    public boolean keyTyped(char typedChar, int keyCode) throws IOException {
    	return false;
    }
    
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
    	
    }
	
	public void actionPerformed(GuiButton button) throws IOException {
		
	}
	
	/**
	 * Called when a different item, or none, is put into the editor's slot.
	 */
	public void onStackChanged() {
		
	}
}
