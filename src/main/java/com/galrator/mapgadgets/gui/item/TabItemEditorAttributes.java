/*
 * Edits the attribute modifiers of the stack in the item editor's slot as a scrolling list of
 * rows. There is one row per modifier, placeholder rows for a fixed set of common attribute names,
 * and a text field after the last row for adding a row by name. setAttributeModifiersFromStack
 * builds the rows when the tab first opens and whenever the stack changes. Each row's amount
 * field, operation button and slot button edit that row's modifier and then call
 * updateAttributeModifiers, which writes every row with a nonzero amount into the stack's
 * AttributeModifiers tag and passes the stack to sendItemChanges. Scroll state is kept both as a
 * row index and as a 0–1 fraction, and the draw, click, key and tooltip paths all read the same
 * index to decide which six list positions are on screen.
 */
package com.galrator.mapgadgets.gui.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.gui.CommonGuiStuff;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class TabItemEditorAttributes extends TabItemEditor {
	
    /**
     * One texture supplies the background, the scrollbar thumbs, the row strips and the slot icons
     * drawn throughout this tab.
     */
    private static final ResourceLocation ATTRIBUTE_MODIFIER_EDITOR_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/item_editor/attribute_modifier_editor.png");
    /**
     * Shared placeholder UUID for rows that did not come from the stack; updateAttributeModifiers
     * recognises those rows by comparing against this exact instance.
     */
    private static final UUID TEMP_UUID = UUID.fromString("AA3F56D3-543C-4FBC-4495-B90233D45C9");
    /**
     * These names always get a row, in this order, ahead of any other names the stack carries. A
     * name with no modifier on the stack gets a placeholder row at amount 0, so the list holds at
     * least 13 rows once built.
     */
    private static final String[] DEFAULT_SELECTION_NAMES = new String[] {
    		"generic.attackDamage", 
    		"generic.attackSpeed", 
    		"generic.armor", 
    		"generic.armorToughness", 
    		"generic.maxHealth", 
    		"generic.movementSpeed", 
    		"generic.knockbackResistance", 
    		"generic.reachDistance", 
    		"generic.luck", 
    		"generic.followRange", 
    		"horse.jumpStrength", 
    		"zombie.spawnReinforcements", 
    		"generic.flyingSpeed"
    };
    
    /**
     * Rows in display order. A row's index here is the id that isSelectionVisible tests, and the
     * id equal to size() stands for the add field.
     */
    private final List<AttributeModifierSelection> selections = new ArrayList<>();
    /**
     * Field for typing a new attribute name; it takes the list position just after the last row.
     */
    private GuiTextField addAttribute;
    
    /**
     * Scrollbar thumb position from 0 to 1, kept in step with scrollIndex by setScrollIndex and
     * setCurrentScroll.
     */
    public float currentScroll;
    /**
     * Index of the first row on screen, kept between 0 and selections.size() - 5 by the two
     * setters.
     */
    public int scrollIndex;
    public boolean isScrolling;
    /**
     * Left button state from the previous drawScreen, so a drag starts only on the frame the
     * button goes down.
     */
    public boolean wasClicking;
	/**
	 * Lets initGui load rows from the stack only once, so later initGui calls keep the edited
	 * rows.
	 */
	public boolean hasInitialized = false;
    
    public TabItemEditorAttributes(GuiItemEditor itemEditor) {
    	super(itemEditor);
    }
    
	/**
	 * Override this to setup a tab.
	 */
	@Override
    public void initGui() {
		
		//Initialize the tab
		if(!this.hasInitialized) {
			this.hasInitialized = true;
			
			// Rows come from the stack only on the first call; later calls keep the rows and any
			// edits made to them.
			this.setAttributeModifiersFromStack(this.itemEditor.itemSlot.func_75211_c());
		}
		
		// The typed name is carried over because the field is rebuilt on every call.
		String oldText = "";
		
		if(this.addAttribute != null) {
			oldText = this.addAttribute.func_146179_b();
		}
		
    	// The y of -100 keeps the field off screen until drawScreen moves it to its row; names are
    	// limited to 45 characters.
    	this.addAttribute = new GuiTextField(-1, this.itemEditor.getFontRenderer(), this.itemEditor.getGuiLeft() + 19, -100, 136, 10);
    	this.addAttribute.func_146193_g(-1);
    	this.addAttribute.func_146204_h(-1);
    	this.addAttribute.func_146185_a(false);
    	this.addAttribute.func_146203_f(45);
    	this.addAttribute.func_146180_a(oldText);
    }
	
	/**
	 * Draws custom stuff in the background, similar to {@code GuiContainer#drawGuiContainerBackgroundLayer()}
	 * @param partialTicks The partial ticks, for any calculations using time.
	 * @param mouseX The x pos of the mouse.
	 * @param mouseY The y pos of the mouse.
	 */
	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.itemEditor.field_146297_k.func_110434_K().func_110577_a(ATTRIBUTE_MODIFIER_EDITOR_GUI_TEXTURE);
        int guiX = (this.itemEditor.field_146294_l - this.itemEditor.getXSize()) / 2;
        int guiY = (this.itemEditor.field_146295_m - this.itemEditor.getYSize()) / 2;
        this.itemEditor.func_73729_b(guiX, guiY, 0, 0, this.itemEditor.getXSize(), this.itemEditor.getYSize());
        int scrollX = this.itemEditor.getGuiLeft() + 160;
        int scrollY = this.itemEditor.getGuiTop() + 36;
        // The thumb is 15 pixels tall in an 86-pixel track, so it travels 71 pixels: at
        // currentScroll 0.5 it sits 35.5 below the track top. The texture x is 176 when scrolling
        // is possible and 188, the 12-pixel column beside it, when it is not.
        this.itemEditor.func_175174_a(scrollX, scrollY + (86 - 15) * currentScroll, 176 + (needsScrollBar() ? 0 : 12), 0, 12, 15);
	}
	
	/**
	 * Renders custom stuff for this tab, similar to {@code GuiContainer#drawScreen()}
	 * @param mouseX The x pos of the mouse.
	 * @param mouseY The y pos of the mouse.
	 * @param partialTicks The partial ticks left.
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		
		boolean mouseDown = Mouse.isButtonDown(0);
		int scrollX = this.itemEditor.getGuiLeft() + 160;
		int scrollY = this.itemEditor.getGuiTop() + 36;
		int scrollWidth = 12;
		int scrollHeight = 86;
		
		// Scrolling begins only when the button goes down this frame inside the 12 × 86 track, and
		// only if there is something to scroll; it ends as soon as the button is released.
		if(!this.wasClicking && mouseDown && mouseX >= scrollX && mouseX < scrollX + scrollWidth && mouseY >= scrollY && mouseY < scrollY + scrollHeight) {
			this.isScrolling = this.needsScrollBar();
		}
		
		if(!mouseDown) {
			this.isScrolling = false;
		}
		
		this.wasClicking = mouseDown;
		
		if(this.isScrolling) {
			// Subtracting half the thumb height centres the thumb on the cursor. With the cursor
			// 43 pixels below the track top, (43 - 7.5) / 71 gives 0.5.
			this.setCurrentScroll((mouseY - scrollY - 7.5F) / (scrollHeight - 15.0F));
		}
		
		if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			//Draw the attribute selections
			for(int i = 0; i < 6; i++) {
				// Six screen positions 14 pixels apart show indices scrollIndex to scrollIndex +
				// 5, and the position whose index equals size() shows the add field instead. With
				// 13 rows and scrollIndex at its maximum of 8, positions 0–4 show rows 8–12 and
				// position 5 shows the add field.
				if(i + this.scrollIndex < this.selections.size()) {
					this.selections.get(i + this.scrollIndex).onDrawScreen(mouseX, mouseY, this.itemEditor.getGuiLeft() + 6, this.itemEditor.getGuiTop() + 37 + i * 14, partialTicks);
				}
				else if(i + this.scrollIndex == this.selections.size()){
					// The add field takes the y of the slot it fills. The tooltip test in
					// renderHoveredToolTip reads this y, so it uses the position from the last draw.
					this.addAttribute.field_146210_g = this.itemEditor.getGuiTop() + 39 + i * 14;
					GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
					this.itemEditor.field_146297_k.func_110434_K().func_110577_a(ATTRIBUTE_MODIFIER_EDITOR_GUI_TEXTURE);
					// The strip behind the add field starts 13 pixels left of the field, which is
					// the same area the add-field tooltip test covers.
					this.itemEditor.func_73729_b(this.addAttribute.field_146209_f - 13, this.addAttribute.field_146210_g - 2, 0, 229, 151, 14);
					this.addAttribute.func_146194_f();
				}
			}
		}
	}
	
	/**
	 * For rendering tooltips for this tab, like {@code GuiContainer#renderHoveredToolTip()}
	 * Also works with custom slots.
	 * @param mouseX The x pos of the mouse.
	 * @param mouseY The y pos of the mouse.
	 */
	@Override
    public void renderHoveredToolTip(int mouseX, int mouseY) {
		if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			for(int i = 0; i < 6; i++) {
                if(i + this.scrollIndex < this.selections.size()) {
	                this.selections.get(i + this.scrollIndex).onRenderHoveredToolTip(mouseX, mouseY);
                }
			}
			// The add-field tooltip shows only while its position is on screen, over the area from
			// guiLeft + 6 to guiLeft + 19 beside the field.
			if(this.isSelectionVisible(this.selections.size()) && mouseX > this.itemEditor.getGuiLeft() + 6 && mouseX < this.itemEditor.getGuiLeft() + 19 && mouseY > this.addAttribute.field_146210_g && mouseY < this.addAttribute.field_146210_g + 14) {
	            List<String> hoverInfo = new ArrayList<String>();
	            hoverInfo.addAll(this.itemEditor.getFontRenderer().func_78271_c(I18n.func_135052_a("gui.attribute.add.info1"), 200));
	            hoverInfo.add("");
	            hoverInfo.addAll(this.itemEditor.getFontRenderer().func_78271_c(I18n.func_135052_a("gui.attribute.add.info2"), 200));
	            hoverInfo.add("");
	            hoverInfo.addAll(this.itemEditor.getFontRenderer().func_78271_c(I18n.func_135052_a("gui.attribute.add.info3"), 200));
	            this.itemEditor.func_146283_a(hoverInfo, mouseX, mouseY);
			}
		}
    }
	
	/**
	 * Lets you handle mouse input if necessary.
	 */
	@Override
    public void handleMouseInput() throws IOException {
        int wheel = Mouse.getEventDWheel();
        // Any wheel delta is reduced to one step and then subtracted, so rolling up moves toward
        // the first row: from index 3, a positive delta gives 2.
        if(wheel != 0 && needsScrollBar()) {
            if(wheel > 0) {
                wheel = 1;
            }
            if(wheel < 0) {
                wheel = -1;
            }
            this.setScrollIndex(MathHelper.func_76125_a(this.scrollIndex - wheel, 0, this.selections.size() - 5));
        }
    }
	
	/**
	 * Called when the text box gets a keystroke.
	 * @param typedChar The character typed.
	 * @param keyCode The key code.
	 * @return True if it handled the key, which can stop other keys from working. False otherwise.
	 * @throws IOException
	 */
	@Override
    public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			// Keys go to visible rows first, and the first row whose field takes the key ends the
			// search; rows off screen never receive keys.
			for(int i = 0; i < this.selections.size(); i++) {
				if(this.isSelectionVisible(i) && this.selections.get(i).onKeyTyped(typedChar, keyCode)) {
					return true;
				}
			}
			if(this.isSelectionVisible(this.selections.size())) {
				// Enter in the focused add field appends a placeholder row named by the typed
				// text, at amount 0 with operation 0 and the main-hand slot. Nothing is written to
				// the stack until that row's amount is set, and this branch still returns false.
				if((keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) && this.addAttribute.func_146206_l()) {
					this.selections.add(new AttributeModifierSelection(new AttributeModifier(TEMP_UUID, this.addAttribute.func_146179_b(), 0D, 0)));
					this.addAttribute.func_146180_a("");
					this.addAttribute.func_146195_b(false);
					// Moving down one row keeps the add field, which now sits one index further
					// on, on screen.
					this.setScrollIndex(this.scrollIndex + 1);
				}
				else if(this.addAttribute.func_146201_a(typedChar, keyCode)) {
					return true;
				}
			}
		}
		
		return false;
    }
	
	/**
	 * Called when mouse clicking happens, so you can handle buttons and such.
	 * @param mouseX The x position of the mouse.
	 * @param mouseY The y position of the mouse.
	 * @param mouseButton The button clicked.
	 * @throws IOException
	 */
	@Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if(!this.itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			// Rows off screen have their amount field unfocused, and so does the add field below,
			// so focus stays only on fields that can be seen.
			for(int i = 0; i < this.selections.size(); i++) {
				if(this.isSelectionVisible(i)) {
					this.selections.get(i).onMouseClicked(mouseX, mouseY, mouseButton);
				}
				else {
					this.selections.get(i).onMouseClickedNotVisible();
				}
			}
			if(this.isSelectionVisible(this.selections.size())) {
	            this.addAttribute.func_146192_a(mouseX, mouseY, mouseButton);
	        }
	        else if(this.addAttribute.func_146206_l()) {
	            this.addAttribute.func_146195_b(false);
	        }
		}
    }
	
	@Override
	public void onStackChanged() {
		// Rows are rebuilt before the scroll is reset, because setScrollIndex clamps against the
		// new row count.
		this.setAttributeModifiersFromStack(this.itemEditor.itemSlot.func_75211_c());
		this.setScrollIndex(0);
	}
    
    private void setScrollIndex(int scrollIndex) {
    	this.scrollIndex = scrollIndex;
    	// The index is clamped to 0..size - 5, and the thumb fraction is derived from it: with 13
    	// rows, index 4 gives 4 / 8 = 0.5. The bound size - 5 fits five rows plus the add field
    	// into the six positions at full scroll.
    	this.scrollIndex = MathHelper.func_76125_a(this.scrollIndex, 0, this.selections.size() - 5);
        this.currentScroll = (float)this.scrollIndex / (this.selections.size() - 5);
        this.currentScroll = MathHelper.func_76131_a(this.currentScroll, 0.0F, 1.0F);
    }
    
    private void setCurrentScroll(float currentScroll) {
    	this.currentScroll = currentScroll;
    	this.currentScroll = MathHelper.func_76131_a(this.currentScroll, 0.0F, 1.0F);
    	// This is the reverse mapping and rounds to the nearest index: with 13 rows, a fraction of
    	// 0.3 gives round(2.4) = 2.
    	this.scrollIndex = Math.round((this.selections.size() - 5) * this.currentScroll);
    }
    
    private boolean isSelectionVisible(int id) {
    	// The ids cover the six screen positions starting at scrollIndex; passing
    	// selections.size() asks whether the add field is on screen.
    	return id >= this.scrollIndex && id < this.scrollIndex + 6;
    }
    
    private boolean needsScrollBar() {
        // More than five rows are required because at five the rows and the add field exactly fill
        // the six positions.
        return !this.itemEditor.itemSlot.func_75211_c().func_190926_b() && this.selections.size() > 5;
    }
    
    private List<AttributeModifierSelection> getModifiers(ItemStack stack) {
    	List<AttributeModifierSelection> modifiers = new ArrayList<AttributeModifierSelection>();
    	
        // Asks the stack for its modifiers in every equipment slot and makes one row per modifier
        // and slot, so a modifier reported for two slots gives two rows.
        for(EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
        	
            Multimap<String, AttributeModifier> stackModifiers = stack.func_111283_C(slot);
            
            stackModifiers.forEach((name, modifier) -> {
    			// The modifier is rebuilt with the multimap key as its name, because the display,
    			// the grouping in setAttributeModifiersFromStack and the NBT fields use that name as the
    			// attribute.
    			AttributeModifier namedModifier = new AttributeModifier(modifier.func_111167_a(), name, modifier.func_111164_d(), modifier.func_111169_c());
    			modifiers.add(new AttributeModifierSelection(namedModifier, slot));
            });
        }
        return modifiers;
    }
    
    /**
     * This gives the modifiers the stack reports once its AttributeModifiers tag is removed, which
     * serve as the baseline for the comparison in updateAttributeModifiers.
     */
    private List<AttributeModifierSelection> getOriginalModifiers(ItemStack stack) {
        ItemStack noModifiersStack = stack.func_77946_l();
        
        if(noModifiersStack.func_77942_o()) {
        	noModifiersStack.func_77978_p().func_82580_o("AttributeModifiers");
        }
        
        return this.getModifiers(noModifiersStack);
    }
    
    private void setAttributeModifiersFromStack(ItemStack stack) {
        this.selections.clear();
        List<AttributeModifierSelection> modifiers = this.getModifiers(stack);
        // A HashMultimap keeps only one of any rows that compare equal, so two identical modifiers
        // reported for the same slot give a single row.
        Multimap<String, AttributeModifierSelection> namedSelections = HashMultimap.create();
        
        modifiers.forEach(selection -> {
        	namedSelections.put(selection.attributeModifier.func_111166_b(), selection);
        });
        
        // Default names come first in array order, each with all of its rows or one placeholder.
        // Removing a name's entries afterwards leaves only non-default names for the final pass.
        for(String name : DEFAULT_SELECTION_NAMES) {
        	if(namedSelections.containsKey(name)) {
        		Collection<AttributeModifierSelection> currentSelections = namedSelections.get(name);
        		currentSelections.forEach(selection -> {
        			this.selections.add(selection);
        		});
        		namedSelections.removeAll(name);
        	}
        	else {
        		this.selections.add(new AttributeModifierSelection(new AttributeModifier(TEMP_UUID, name, 0.0D, 0)));
        	}
        }
        
        // The remaining names follow in the multimap's iteration order, which is not sorted.
        namedSelections.keySet().forEach(name -> {
    		namedSelections.get(name).forEach(leftoverSelection -> {
    			this.selections.add(leftoverSelection);
    		});
        });
    }
    
    private void updateAttributeModifiers() {
        ItemStack stack = this.itemEditor.itemSlot.func_75211_c();
        
        // When the check finds no compound, a fresh one is set, so the tag read below can be
        // written to or removed from.
        if(!stack.func_77942_o()) {
        	stack.func_77982_d(new NBTTagCompound());
        }
        
        NBTTagCompound tag = stack.func_77978_p();
        List<AttributeModifierSelection> selectionsToApply = new ArrayList<AttributeModifierSelection>();
        
        // Rows at amount 0 are left out, so placeholders and zeroed rows never reach the tag.
        for(AttributeModifierSelection selection : this.selections) {
        	if(selection.attributeModifier.func_111164_d() != 0) {
        		selectionsToApply.add(selection);
        	}
        }
        
        // The tag is removed instead of written when no row has a nonzero amount, or when the
        // nonzero rows equal, as a set, the modifiers the stack reports without the tag. Edits
        // that reproduce those modifiers therefore leave no tag behind.
        if(!selectionsToApply.isEmpty() && !(new HashSet<AttributeModifierSelection>(this.getOriginalModifiers(stack)).equals(new HashSet<AttributeModifierSelection>(selectionsToApply)))) {
            NBTTagList modifiersTag = new NBTTagList();
            for(AttributeModifierSelection selection : selectionsToApply) {
            	AttributeModifier modifierToApply = selection.attributeModifier;
            	// Placeholder rows share the TEMP_UUID instance, and `==` matches only that
            	// instance. Rows built in keyTyped and setAttributeModifiersFromStack, and their
            	// copies in onMouseClicked and onAmountChanged, keep it. Such rows are
            	// rebuilt with the constructor that takes no UUID, so the written tag does not carry
            	// TEMP_UUID.
            	if(modifierToApply.func_111167_a() == TEMP_UUID) {
            		modifierToApply = new AttributeModifier(modifierToApply.func_111166_b(), modifierToApply.func_111164_d(), modifierToApply.func_111169_c());
            	}
                NBTTagCompound modifierTag = new NBTTagCompound();
                // AttributeName and Name both receive the attribute name.
                modifierTag.func_74778_a("AttributeName", modifierToApply.func_111166_b());
                modifierTag.func_74778_a("Name", modifierToApply.func_111166_b());
                modifierTag.func_74768_a("Operation", modifierToApply.func_111169_c());
                modifierTag.func_74780_a("Amount", modifierToApply.func_111164_d());
                // The slot comes from the row, not the modifier, so the slot cycling in
                // onMouseClicked takes effect here.
                modifierTag.func_74778_a("Slot", selection.attributeSlot.func_188450_d());
                // The UUID is stored as its two 64-bit halves.
                modifierTag.func_74772_a("UUIDLeast", modifierToApply.func_111167_a().getLeastSignificantBits());
                modifierTag.func_74772_a("UUIDMost", modifierToApply.func_111167_a().getMostSignificantBits());
                modifiersTag.func_74742_a(modifierTag);
            }
            tag.func_74782_a("AttributeModifiers", modifiersTag);
        } else {
            tag.func_82580_o("AttributeModifiers");
        }
        
        // The stack goes to the editor after every change, including a removal of the tag.
        this.itemEditor.sendItemChanges(stack);
    }
    
    /**
     * A single list row, made of an amount field, the modifier being edited and the slot it
     * applies to. Rows are hit-tested at the y recorded by their last onDrawScreen.
     */
    private class AttributeModifierSelection {
        private GuiTextField amountText;
        private AttributeModifier attributeModifier;
        private EntityEquipmentSlot attributeSlot;
        /**
         * True when the amount is nonzero; it selects the highlight strip, the bright text colour
         * and the full-shade slot icon.
         */
        private boolean attributeModifierEnabled;
        /**
         * Top of the row from the last draw. The click and tooltip areas test against it, so a row
         * that has never been drawn uses 0.
         */
        private int y = 0;
        
        private AttributeModifierSelection(AttributeModifier attributeModifier) {
            this(attributeModifier, EntityEquipmentSlot.MAINHAND);
        }
        
        private AttributeModifierSelection(AttributeModifier attributeModifier, EntityEquipmentSlot attributeSlot) {
            this.attributeModifier = attributeModifier;
            
            // A null slot falls back to the main hand, the same slot the one-argument constructor
            // passes.
            if(attributeSlot == null) {
                this.attributeSlot = EntityEquipmentSlot.MAINHAND;
            }
            else {
                this.attributeSlot = attributeSlot;
            }
            
            // The anonymous field hands the text it receives in the overridden hook to
            // onAmountChanged, so the modifier and the stack follow the field's edits.
            this.amountText = new GuiTextField(0, TabItemEditorAttributes.this.itemEditor.getFontRenderer(), 0, 0, 26, 10) {
            	public void func_190516_a(int id, String text) {
            		onAmountChanged(text);
            	}
            	@Override
            	public void func_146195_b(boolean isFocused) {
            		super.func_146195_b(isFocused);
            		if(!isFocused) {
            			this.func_146199_i(this.func_146198_h());
            		}
            	}
            };
            // The field holds up to seven characters, and the pattern allows an optional minus,
            // digits, a dot and at most two decimals. "-12.5" passes and "1.234" does not, while
            // "-" or "." on their own also pass, which onAmountChanged has to handle.
            this.amountText.func_146203_f(7);
            this.amountText.func_175205_a(text -> {
            	return text.matches("-?\\d*\\.?\\d?\\d?");
            });
            this.amountText.func_146193_g(-1);
            this.amountText.func_146204_h(-1);
            this.amountText.func_146185_a(false);
            
            // The field starts from the modifier's amount, which also sets the enabled flag.
            this.setAmountText(this.attributeModifier.func_111164_d());
        }
        
        private void setAttributeModifier(AttributeModifier attributeModifier) {
        	this.attributeModifier = attributeModifier;
        	this.setAmountText(attributeModifier.func_111164_d());
        }
        
        private void setAmountText(double amount) {
            // The amount is limited to -9999..9999 and formatted with at most two decimals and a
            // dot whatever the locale, matching the field's pattern. Under DecimalFormat's default
            // half-even rounding, 1.125 becomes "1.12" and 2.0 becomes "2".
            amount = MathHelper.func_151237_a(amount, -9999, 9999);
            DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
            this.amountText.func_146180_a(format.format(amount));
            this.attributeModifierEnabled = amount != 0;
        }
        
        private void onMouseClicked(int mouseX, int mouseY, int mouseButton) {
            this.amountText.func_146192_a(mouseX, mouseY, mouseButton);
            // A click on the name area also focuses the amount field, so the whole row leads into
            // editing the amount.
            if(mouseX > TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 10 && mouseX < TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 100 && mouseY > this.y && mouseY < this.y + 14) {
                this.amountText.func_146195_b(true);
                this.amountText.func_146202_e();
                this.amountText.func_146199_i(0);
            }
            if(mouseX > TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 128 && mouseX < TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 143 && mouseY > this.y && mouseY < this.y + 14) {
                int operation = this.attributeModifier.func_111169_c();
                // The operation cycles 0 → 1 → 2 → 0. onDrawScreen labels them "+", "x+" and "x".
                operation = (operation + 1) % 3;
                // The UUID, name and amount carry over, so a placeholder row keeps TEMP_UUID.
                this.setAttributeModifier(new AttributeModifier(this.attributeModifier.func_111167_a(), this.attributeModifier.func_111166_b(), this.attributeModifier.func_111164_d(), operation));
                TabItemEditorAttributes.this.itemEditor.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                TabItemEditorAttributes.this.updateAttributeModifiers();
            }
            if(mouseX > TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 143 && mouseX < TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 158 && mouseY > this.y && mouseY < this.y + 14) {
                // Slots cycle in a fixed loop, the same order as the icon offsets in onDrawScreen.
                // Both button areas use strict bounds, so x = guiLeft + 143 falls in neither.
                switch(this.attributeSlot) {
	                case MAINHAND:
	                    this.attributeSlot = EntityEquipmentSlot.OFFHAND;
	                    break;
	                case OFFHAND:
	                	this.attributeSlot = EntityEquipmentSlot.HEAD;
	                    break;
	                case HEAD:
	                	this.attributeSlot = EntityEquipmentSlot.CHEST;
	                    break;
	                case CHEST:
	                	this.attributeSlot = EntityEquipmentSlot.LEGS;
	                    break;
	                case LEGS:
	                	this.attributeSlot = EntityEquipmentSlot.FEET;
	                    break;
	                case FEET:
	                	this.attributeSlot = EntityEquipmentSlot.MAINHAND;
	                    break;
                }
                TabItemEditorAttributes.this.itemEditor.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                TabItemEditorAttributes.this.updateAttributeModifiers();
            }
        }
        
        private void onMouseClickedNotVisible() {
        	if(this.amountText.func_146206_l()) {
                this.amountText.func_146195_b(false);
        	}
        }
        
        private boolean onKeyTyped(char typedChar, int keyCode) {
            return this.amountText.func_146201_a(typedChar, keyCode);
        }
        
        private void onDrawScreen(int mouseX, int mouseY, int x, int y, float partialTicks) {
            // Stores the row top for the next click and tooltip tests, and places the amount field
            // 102 pixels in from the left and 3 pixels below the top.
            this.amountText.field_146210_g = y + 3;
            this.amountText.field_146209_f = TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 102;
            this.y = y;
            GlStateManager.func_179140_f();
            // Only enabled rows get the highlight strip at texture y 215; disabled rows also get
            // the grey text colour.
            if(this.attributeModifierEnabled) {
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                TabItemEditorAttributes.this.itemEditor.field_146297_k.func_110434_K().func_110577_a(ATTRIBUTE_MODIFIER_EDITOR_GUI_TEXTURE);
                TabItemEditorAttributes.this.itemEditor.func_73729_b(x, y, 0, 215, 151, 14);
            }
            this.amountText.func_146193_g(this.attributeModifierEnabled ? 16777215 : 8947848);
            this.amountText.func_146194_f();
            
            // The name goes through the attribute.name translation key and is cut to fit 93
            // pixels.
            String displayAttributeName = CommonGuiStuff.trimWithDots(TabItemEditorAttributes.this.itemEditor.getFontRenderer(), I18n.func_135052_a("attribute.name." + this.attributeModifier.func_111166_b()), 93);
            
            TabItemEditorAttributes.this.itemEditor.getFontRenderer().func_175063_a(displayAttributeName, x + 2, y + 3, this.attributeModifierEnabled ? 16777215 : 8947848);
            String operation = this.attributeModifier.func_111169_c() == 0 ? "+" : (this.attributeModifier.func_111169_c() == 1 ? "x+" : "x");
            TabItemEditorAttributes.this.itemEditor.func_73732_a(TabItemEditorAttributes.this.itemEditor.getFontRenderer(), operation, x + 130, y + 3, this.attributeModifierEnabled ? 16777215 : 8947848);
            
            // Each slot's icon lies 12 pixels further along the texture row at y 243, so FEET, the
            // sixth, is at 60.
            int slotOffset = 0;
            
            switch(this.attributeSlot) {
	            case MAINHAND:
	                slotOffset = 0;
	                break;
	            case OFFHAND:
	            	slotOffset = 12;
	                break;
	            case HEAD:
	            	slotOffset = 24;
	                break;
	            case CHEST:
	            	slotOffset = 36;
	                break;
	            case LEGS:
	            	slotOffset = 48;
	                break;
	            case FEET:
	            	slotOffset = 60;
	                break;
			default:
				break;
            }
            
            // Disabled rows draw the slot icon at half brightness.
            float shade = this.attributeModifierEnabled ? 1.0F : 0.5F;
            GlStateManager.func_179131_c(shade, shade, shade, 1.0F);
            
            TabItemEditorAttributes.this.itemEditor.field_146297_k.func_110434_K().func_110577_a(ATTRIBUTE_MODIFIER_EDITOR_GUI_TEXTURE);
            TabItemEditorAttributes.this.itemEditor.func_73729_b(x + 138, y + 1, slotOffset, 243, 12, 12);
        }
        
        private void onRenderHoveredToolTip(int mouseX, int mouseY) {
            List<String> hoverInfo = new ArrayList<String>();
            
            if(mouseX > TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 128 && mouseX < TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 143 && mouseY > this.y && mouseY < this.y + 14) {
            	int operation = this.attributeModifier.func_111169_c();
                // The operation number is part of the keys, so operation 2, shown as "x", reads
                // gui.item_editor.attribute.operation.2 and its .info text.
                hoverInfo.add(I18n.func_135052_a("gui.item_editor.attribute.operation." + operation));
                hoverInfo.add("");
                hoverInfo.addAll(TabItemEditorAttributes.this.itemEditor.getFontRenderer().func_78271_c(I18n.func_135052_a("gui.item_editor.attribute.operation." + operation + ".info"), 200));
            }
            if(mouseX > TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 143 && mouseX < TabItemEditorAttributes.this.itemEditor.getGuiLeft() + 158 && mouseY > this.y && mouseY < this.y + 14) {
                hoverInfo.add(I18n.func_135052_a("item.modifiers." + this.attributeSlot.func_188450_d()));
            }
            
            // The click hint is appended only when one of the two buttons is hovered.
            if(!hoverInfo.isEmpty()) {
            	hoverInfo.add("");
            	hoverInfo.add(I18n.func_135052_a("gui.clickToCycle"));
            	TabItemEditorAttributes.this.itemEditor.func_146283_a(hoverInfo, mouseX, mouseY);
            }
        }
        
        private void onAmountChanged(String newText) {
        	double amount = 0.0;
        	
        	// Empty text and a lone minus count as 0 without parsing. A lone dot passes the
        	// field's pattern but fails the parse, which logs a warning and also leaves 0.
        	if(!newText.isEmpty() && !newText.equals("-")) {
	            try {
	            	amount = Double.valueOf(newText);
	            }
	            catch(NumberFormatException e) {
					MapGadgetsMod.logger.warn("Tried to parse invalid attribute amount:", e);
	            }
        	}
            
            this.attributeModifierEnabled = amount != 0;
            // The UUID, name and operation are kept, so a TEMP_UUID row still matches in
            // updateAttributeModifiers.
            this.attributeModifier = new AttributeModifier(this.attributeModifier.func_111167_a(), this.attributeModifier.func_111166_b(), amount, this.attributeModifier.func_111169_c());
            TabItemEditorAttributes.this.updateAttributeModifiers();
        }
        
        /**
         * Gives equals and hashCode access to the enclosing tab, so rows from different tabs never
         * compare equal.
         */
        private TabItemEditorAttributes getOuterType() {
            return TabItemEditorAttributes.this;
        }
        
        @Override
        public int hashCode() {
            // The hash covers the outer tab, the amount bits, name, operation, UUID and slot.
            // These are the fields equals compares, which lets selections go into the HashMultimap
            // in setAttributeModifiersFromStack and the HashSets in updateAttributeModifiers.
            int result = 1;
            result = 31 * result + this.getOuterType().hashCode();
            if(this.attributeModifier != null) {
                long temp = Double.doubleToLongBits(this.attributeModifier.func_111164_d());
                result = 31 * result + (int)(temp ^ temp >>> 32);
                result = 31 * result + (this.attributeModifier.func_111166_b() == null ? 0 : this.attributeModifier.func_111166_b().hashCode());
                result = 31 * result + this.attributeModifier.func_111169_c();
                result = 31 * result + (this.attributeModifier.func_111167_a() == null ? 0 : this.attributeModifier.func_111167_a().hashCode());
            }
            result = 31 * result + (this.attributeSlot == null ? 0 : this.attributeSlot.hashCode());
            return result;
        }
        
        @Override
        public boolean equals(Object obj) {
            if(this == obj) 
                return true;
            if(obj == null)
                return false;
            if(this.getClass() != obj.getClass())
                return false;
            AttributeModifierSelection other = (AttributeModifierSelection)obj;
            if(!this.getOuterType().equals(other.getOuterType())) 
                return false;
            if(this.attributeModifier == null) {
                if(other.attributeModifier != null)
                    return false;
            }
            else if(!this.attributeModifier.equals(other.attributeModifier)) {
                // When the modifiers' own equals reports a difference, the amount, name, operation
                // and UUID are compared one by one. Two modifiers with equal fields therefore
                // still count as equal, which the set comparison in updateAttributeModifiers
                // depends on, since getModifiers builds new instances.
                if(Double.doubleToLongBits(this.attributeModifier.func_111164_d()) != Double.doubleToLongBits(other.attributeModifier.func_111164_d())) {
                    return false;
                }
                if(this.attributeModifier.func_111166_b() == null) {
                    if(other.attributeModifier.func_111166_b() != null) {
                        return false;
                    }
                }
                else if(!this.attributeModifier.func_111166_b().equals(other.attributeModifier.func_111166_b())) {
                    return false;
                }
                if(this.attributeModifier.func_111169_c() != other.attributeModifier.func_111169_c()) {
                    return false;
                }
                if(this.attributeModifier.func_111167_a() == null) {
                    if(other.attributeModifier.func_111167_a() != null) {
                        return false;
                    }
                }
                else if(!this.attributeModifier.func_111167_a().equals(other.attributeModifier.func_111167_a())) {
                    return false;
                }
            }
            // Slots are enum constants, so identity comparison is enough here.
            if(this.attributeSlot != other.attributeSlot) {
                return false;
            }
            return true;
        }
        
        @Override
        public String toString() {
            // Lists the name, amount, operation, slot and UUID in one line.
            return "{ Name: " + this.attributeModifier.func_111166_b() + ", Amount: " + this.attributeModifier.func_111164_d() + ", Operation: " + this.attributeModifier.func_111169_c() + ", Slot: " + this.attributeSlot + ", UUID: " + this.attributeModifier.func_111167_a() + " }";
        }
    }

}
