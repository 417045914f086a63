/*
 * Builds the item editor's lore tab: one name text field and four lore text fields over the stack
 * in the editor's item slot. Each edit is written straight back into that stack's "display"
 * compound. initGui creates the fields and keeps any text already typed if it runs again, while
 * onStackChanged refills them from the slot. Drawing, key and click handling happen only while the
 * slot's stack passes the func_190926_b guard. Each field reports its text through func_175319_a
 * with its id, which edits the NBT and hands the stack to sendItemChanges.
 */
package com.galrator.mapgadgets.gui.item;

import com.galrator.mapgadgets.MapGadgetsMod;

import java.io.IOException;

import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;

/**
 * 
 * The lore tab for the item editor, lets you set the name and lore of the item.
 *
 */
public class TabItemEditorLore extends TabItemEditor implements GuiPageButtonList.GuiResponder {
	/**
	 * Holds the full panel at texture origin and a 148x14 bar strip at v=215 that is drawn behind
	 * each field.
	 */
	private static final ResourceLocation LORE_EDITOR_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/item_editor/lore_editor.png");
	
	private GuiTextField name;
	/**
	 * Four lore lines, whose indices double as field ids 0-3; the array length also bounds the
	 * lore branch in func_175319_a.
	 */
	private GuiTextField[] lore = new GuiTextField[4];
	
	public TabItemEditorLore(GuiItemEditor itemEditor) {
		super(itemEditor);
	}

	@Override
	public void initGui() {
		//Add the text fields
		int guiX = (itemEditor.field_146294_l - itemEditor.getXSize()) / 2;
		int guiY = (itemEditor.field_146295_m - itemEditor.getYSize()) / 2;
		
		String oldText = itemEditor.itemSlot.func_75211_c().func_190926_b() ? "" : itemEditor.itemSlot.func_75211_c().func_82833_r();
		// A field that already exists wins over the stack's value, so calling initGui again keeps
		// unsaved typing.
		if (this.name != null) {
			oldText = this.name.func_146179_b();
		}
		
		//Add name text box
		this.name = new GuiTextField(-1, itemEditor.getFontRenderer(), guiX + 16, guiY + 40, 140, 10);
		this.name.func_175207_a(this);
		this.name.func_146193_g(-1);
		this.name.func_146204_h(-1);
        this.name.func_146185_a(false);
        this.name.func_146203_f(45);
        this.name.func_146180_a(oldText);
        
        // If the stack has no tag and no field exists yet, the lore fields start with empty text.
        NBTTagCompound tag = itemEditor.itemSlot.func_75211_c().func_77978_p();
        
        //Add lore textfields
        for (int i = 0; i < lore.length; i++) {
        	oldText = "";
        	
        	if(this.lore[i] != null) {
        		oldText = this.lore[i].func_146179_b();
        	}
        	else if (tag != null) {
        		// Type 8 is the NBT string type, so the list is read as string elements.
        		oldText = tag.func_74775_l("display").func_150295_c("Lore", 8).func_150307_f(i);
        	}
        	
        	// Rows are 14 px apart, sitting 3 px inside the background bars drawn at guiY + 68, +82,
        	// +96 and +110.
        	this.lore[i] = new GuiTextField(i, itemEditor.getFontRenderer(), guiX + 16, guiY + 71 + i * 14, 140, 10);
        	this.lore[i].func_175207_a(this);
        	this.lore[i].func_146193_g(-1);
        	this.lore[i].func_146204_h(-1);
        	this.lore[i].func_146185_a(false);
        	this.lore[i].func_146203_f(45);
        	this.lore[i].func_146180_a(oldText);
        }
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		// The label sits at y=58, just above the first lore bar at y=68.
		itemEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.item_editor.lore"), 14, 58, MapGadgetsMod.COLOR_PURPLE);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.itemEditor.field_146297_k.func_110434_K().func_110577_a(LORE_EDITOR_GUI_TEXTURE);
        int guiX = (this.itemEditor.field_146294_l - this.itemEditor.getXSize()) / 2;
        int guiY = (this.itemEditor.field_146295_m - this.itemEditor.getYSize()) / 2;
        this.itemEditor.func_73729_b(guiX, guiY, 0, 0, this.itemEditor.getXSize(), this.itemEditor.getYSize());
        
        if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
        	// The name bar at guiY + 37 sits 3 px above the name field at guiY + 40.
        	this.itemEditor.func_73729_b(guiX + 14, guiY + 37, 0, 215, 148, 14);
        	this.itemEditor.func_73729_b(guiX + 14, guiY + 68, 0, 215, 148, 14);
        	this.itemEditor.func_73729_b(guiX + 14, guiY + 82, 0, 215, 148, 14);
        	this.itemEditor.func_73729_b(guiX + 14, guiY + 96, 0, 215, 148, 14);
        	this.itemEditor.func_73729_b(guiX + 14, guiY + 110, 0, 215, 148, 14);
        }
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
        	GlStateManager.func_179140_f();
        	this.name.func_146194_f();
        	
        	for(GuiTextField loreField : this.lore) {
        		loreField.func_146194_f();
        	}
        }
		
	}

	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			// The name field gets the key first, and the first field that consumes it ends the
			// search.
			if(this.name.func_146201_a(typedChar, keyCode)) {
				return true;
			}
			for(GuiTextField loreField : this.lore) {
				if(loreField.func_146201_a(typedChar, keyCode)) {
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			// Unlike keyTyped, every field receives the click, with no early stop.
			this.name.func_146192_a(mouseX, mouseY, mouseButton);
			
			for(GuiTextField loreField : this.lore) {
				loreField.func_146192_a(mouseX, mouseY, mouseButton);
			}
		}
	}

	@Override
	public void onStackChanged() {
		// Overwrites all fields with no check for typed text, and a stack failing the func_77942_o
		// check empties every lore field.
		this.name.func_146180_a(itemEditor.itemSlot.func_75211_c().func_82833_r());
		for(int i = 0; i < this.lore.length; i++) {
			String loreText = "";
        	
        	if(this.itemEditor.itemSlot.func_75211_c().func_77942_o()) {
        		loreText = itemEditor.itemSlot.func_75211_c().func_77978_p().func_74775_l("display").func_150295_c("Lore", 8).func_150307_f(i);
        	}
        	
        	this.lore[i].func_146180_a(loreText);
        }
	}

	@Override
	public void func_175321_a(int id, boolean value) {}

	@Override
	public void func_175320_a(int id, float value) {}

	@Override
	public void func_175319_a(int id, String value) {
		ItemStack stack = itemEditor.itemSlot.func_75211_c();
		NBTTagCompound displayTag = stack.func_190925_c("display");
		
		// Id -1 is the name field; lore fields use ids 0-3.
		if(id < 0) {
			//Set/remove custom display name
			displayTag.func_82580_o("Name");
			// Both keys go before the check, so clearing the field, or typing exactly what the
			// stack shows without them, leaves no custom name.
			displayTag.func_82580_o("LocName");
			
			if(!value.isEmpty() && !value.equals(stack.func_82833_r())) {
				//Check localized names
				if(I18n.func_188566_a(value)) {
					stack.func_190924_f(value);
				}
				else {
					stack.func_151001_c(value);
				}
			}
		}
		else if(id < lore.length) {
			NBTTagList loreTag = displayTag.func_150295_c("Lore", 8);
			
			if(!value.isEmpty()) {
				// Pads with blank lines up to id. Example: list ["a"], id 3, value "x": the loop
				// adds three "" entries, then slot 3 is set, giving ["a","","","x"].
				if(loreTag.func_74745_c() <= id) {
					for(int i = loreTag.func_74745_c(); i <= id; ++i) {
						loreTag.func_74742_a(new NBTTagString(""));
					}
				}
				loreTag.func_150304_a(id, new NBTTagString(value));
				displayTag.func_74782_a("Lore", loreTag);
			}
			else if(loreTag.func_74745_c() == id+1) {
				loreTag.func_74744_a(id);
				for(int i = id - 1; i >= 0 && loreTag.func_150307_f(i).isEmpty(); --i) {
					loreTag.func_74744_a(i);
				}
			}
			else if(loreTag.func_74745_c() > id+1) {
				// A cleared middle line stays as "" so the later lines keep their positions.
				loreTag.func_150304_a(id, new NBTTagString(""));
			}
			
			// An emptied list is removed rather than stored as an empty Lore tag.
			if(loreTag.func_82582_d()) {
				displayTag.func_82580_o("Lore");
			}
			else {
				displayTag.func_74782_a("Lore", loreTag);
			}
		}
		
		// Removes an empty display compound. The stack is then sent on every callback, even when
		// nothing changed.
		if(displayTag.func_82582_d()) {
			stack.func_77978_p().func_82580_o("display");
		}
		
		//Send the item changes
		this.itemEditor.sendItemChanges(stack);
	}

}
