/*
 * Edits a held item's NBT for hide flags, unbreakable, display color and the CanDestroy and
 * CanPlaceOn block lists, as one tab of the item editor. initGui builds four text fields and two
 * checkboxes and seeds them from the stack. Edits flow back through func_175319_a, for which this
 * class is the fields' responder, or through actionPerformed; both write the NBT and then call
 * sendItemChanges. Three RGB sliders in drawScreen and the color text field keep each other in
 * step. Every other method dereferences the widgets, so initGui must run before any of them.
 */
package com.galrator.mapgadgets.gui.item;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.gui.GuiCheckbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Mouse;

public class TabItemEditorStats extends TabItemEditor implements GuiPageButtonList.GuiResponder {
	private static final ResourceLocation STATS_EDITOR_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/item_editor/stats_editor.png");
	/**
	 * Widget ids 0–5 share one number space: the text ids are compared in func_175319_a and the
	 * checkbox ids against the button id in actionPerformed, so they must stay distinct.
	 */
	private static final int TEXT_HIDE_FLAGS = 0;
	private static final int TEXT_COLOR = 1;
	private static final int TEXT_CAN_DESTROY = 2;
	private static final int TEXT_CAN_PLACE = 3;

	private GuiTextField hideFlags;
	private GuiTextField canDestroy;
	private GuiTextField canPlaceOn;
	private GuiTextField color;
	private GuiCheckbox unbreakableCheckbox;
	private GuiCheckbox colorCheckbox;

	private static final int CHECKBOX_UNBREAKABLE = 4;
	private static final int CHECKBOX_COLOR = 5;
	
	/**
	 * Slider positions as fractions from 0 to 1 of the 70-pixel track; each maps to one 0–255
	 * channel of the color.
	 */
	private float sliderRed = 0.0F;
	private float sliderGreen = 0.0F;
	private float sliderBlue = 0.0F;
	/**
	 * True while the left button is held, so a drag can only start on the frame the button goes
	 * down inside a track, not by moving into it while held.
	 */
	private boolean wasClicking;
	private boolean slidingRed;
	private boolean slidingGreen;
	private boolean slidingBlue;

	public TabItemEditorStats(GuiItemEditor itemEditor) {
		super(itemEditor);
	}

	@Override
	public void initGui() {
		// On a repeat call the fields already exist, so their current text is kept instead of
		// being reloaded from the stack; only the first call reads the NBT.
		int guiX = (itemEditor.field_146294_l - itemEditor.getXSize()) / 2;
		int guiY = (itemEditor.field_146295_m - itemEditor.getYSize()) / 2;
		ItemStack stack = itemEditor.itemSlot.func_75211_c();

		String oldText;
		
		if (this.hideFlags != null) {
			oldText = this.hideFlags.func_146179_b();
		} else {
			oldText = stack.func_77942_o() ? String.valueOf(stack.func_77978_p().func_74762_e("HideFlags")) : "0";
		}
		
		this.hideFlags = new GuiTextField(TEXT_HIDE_FLAGS, itemEditor.getFontRenderer(), guiX + 16, guiY + 60, 18, 10);
		this.hideFlags.func_175207_a(this);
		// Digits only (or empty) with a maximum length of 2, so the field can hold 0 to 99.
		this.hideFlags.func_175205_a(text -> text.matches("^$|\\d+"));
		this.hideFlags.func_146193_g(-1);
		this.hideFlags.func_146204_h(-1);
		this.hideFlags.func_146185_a(false);
		this.hideFlags.func_146203_f(2);
		this.hideFlags.func_146180_a(oldText);
		
		if (this.color != null) {
			oldText = this.color.func_146179_b();
		} else {
			oldText = stack.func_77942_o() ? String.valueOf(stack.func_190925_c("display").func_74762_e("color")) : "0";
		}
		
		this.color = new GuiTextField(TEXT_COLOR, itemEditor.getFontRenderer(), guiX + 106, guiY + 67, 54, 10);
		this.color.func_175207_a(this);
		// Accepts decimal or hex (with optional 0x / # prefix)
		this.color.func_175205_a(text -> text.matches("(0x|#)?[a-fA-F\\d]*"));
		this.color.func_146193_g(-1);
		this.color.func_146204_h(-1);
		this.color.func_146185_a(false);
		this.color.func_146203_f(8);
		this.color.func_146180_a(oldText);
		
		if (canDestroy != null) {
			oldText = this.canDestroy.func_146179_b();
		} else {
			oldText = "";
			
			// The tag list is joined with commas, for example entries stone and dirt become
			// "stone,dirt", the same form func_175319_a splits back into a list.
			if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("CanDestroy", 9)) {
				NBTTagList tagList = stack.func_77978_p().func_150295_c("CanDestroy", 8);
				StringJoiner joiner = new StringJoiner(",");
				
				for (int i = 0; i < tagList.func_74745_c(); ++i) {
					joiner.add(tagList.func_150307_f(i));
				}
				
				oldText = joiner.toString();
			}
		}
		
		this.canDestroy = new GuiTextField(TEXT_CAN_DESTROY, itemEditor.getFontRenderer(), guiX + 16, guiY + 88, 144, 10);
		this.canDestroy.func_175207_a(this);
		this.canDestroy.func_146193_g(-1);
		this.canDestroy.func_146204_h(-1);
		this.canDestroy.func_146185_a(false);
		// A large length limit so long comma-separated block lists are not cut off.
		this.canDestroy.func_146203_f(10000);
		this.canDestroy.func_146180_a(oldText);
		
		if (canPlaceOn != null) {
			oldText = this.canPlaceOn.func_146179_b();
		} else {
			oldText = "";
			
			if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("CanPlaceOn", 9)) {
				NBTTagList tagList = stack.func_77978_p().func_150295_c("CanPlaceOn", 8);
				StringJoiner joiner = new StringJoiner(",");
				
				for (int i = 0; i < tagList.func_74745_c(); ++i) {
					joiner.add(tagList.func_150307_f(i));
				}
				
				oldText = joiner.toString();
			}
		}
		
		this.canPlaceOn = new GuiTextField(TEXT_CAN_PLACE, itemEditor.getFontRenderer(), guiX + 16, guiY + 116, 144, 10);
		this.canPlaceOn.func_175207_a(this);
		this.canPlaceOn.func_146193_g(-1);
		this.canPlaceOn.func_146204_h(-1);
		this.canPlaceOn.func_146185_a(false);
		this.canPlaceOn.func_146203_f(10000);
		this.canPlaceOn.func_146180_a(oldText);

		boolean wasChecked;
		
		// Checkbox state survives re-initialisation the same way the text does; a new checkbox is
		// still created and added on each call.
		if (unbreakableCheckbox != null) {
			wasChecked = this.unbreakableCheckbox.checked;
		} else {
			wasChecked = stack.func_77942_o() ? stack.func_77978_p().func_74767_n("Unbreakable") : false;
		}

		unbreakableCheckbox = this.itemEditor.func_189646_b(new GuiCheckbox(CHECKBOX_UNBREAKABLE, guiX + 14, guiY + 31, 176, 14, STATS_EDITOR_GUI_TEXTURE));
		unbreakableCheckbox.checked = wasChecked;
		
		if (colorCheckbox != null) {
			wasChecked = this.colorCheckbox.checked;
		} else {
			// The color box starts checked only when the display compound already holds a color
			// entry, not when the color value is merely non-zero.
			wasChecked = stack.func_77942_o() ? stack.func_190925_c("display").func_150297_b("color", 3) : false;
		}

		colorCheckbox = this.itemEditor.func_189646_b(new GuiCheckbox(CHECKBOX_COLOR, guiX + 103, guiY + 31, 176, 14, STATS_EDITOR_GUI_TEXTURE));
		colorCheckbox.checked = wasChecked;
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		itemEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.item_editor.unbreakable"), 29, 33, MapGadgetsMod.COLOR_PURPLE);
		itemEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.item_editor.hasColor"), 118, 33, MapGadgetsMod.COLOR_PURPLE);
		itemEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.item_editor.hideFlags"), 14, 47, MapGadgetsMod.COLOR_PURPLE);
		itemEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("item.canBreak"), 14, 75, MapGadgetsMod.COLOR_PURPLE);
		itemEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("item.canPlace"), 14, 103, MapGadgetsMod.COLOR_PURPLE);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		itemEditor.field_146297_k.func_110434_K().func_110577_a(STATS_EDITOR_GUI_TEXTURE);
		int guiX = (itemEditor.field_146294_l - itemEditor.getXSize()) / 2;
		int guiY = (itemEditor.field_146295_m - itemEditor.getYSize()) / 2;
		
		itemEditor.func_73729_b(guiX, guiY, 0, 0, itemEditor.getXSize(), itemEditor.getYSize());
		
		// Knobs move 70 pixels across the full 0–1 range, for example sliderRed 0.5 puts the red
		// knob 35 pixels right of the track start.
		int sliderX = this.itemEditor.getGuiLeft() + 96;
		int sliderY = this.itemEditor.getGuiTop() + 43;
		
		// Slider knobs; drawn greyed out and at the left when the color is disabled
		itemEditor.func_175174_a( sliderX + (slidersEnabled() ? 70.0F * sliderRed : 0.0F), sliderY, 196 + (slidersEnabled() ? 0 : 5), 14, 5, 6);
		itemEditor.func_175174_a( sliderX + (slidersEnabled() ? 70.0F * sliderGreen : 0.0F), sliderY + 6, 196 + (slidersEnabled() ? 0 : 5), 14, 5, 6);
		itemEditor.func_175174_a( sliderX + (slidersEnabled() ? 70.0F * sliderBlue : 0.0F), sliderY + 12, 196 + (slidersEnabled() ? 0 : 5), 14, 5, 6);

		// Field backgrounds are drawn only when the slot check passes, the same condition that
		// gates drawing and input for the fields themselves.
		if (!itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			this.itemEditor.func_73729_b(guiX + 14, guiY + 57, 234, 0, 22, 14);
			this.itemEditor.func_73729_b(guiX + 14, guiY + 85, 0, 215, 148, 14);
			this.itemEditor.func_73729_b(guiX + 14, guiY + 113, 0, 215, 148, 14);
			
			if (colorCheckbox.checked) {
				this.itemEditor.func_73729_b(guiX + 104, guiY + 64, 176, 0, 58, 14);
			}
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Each track is 6 pixels high and stacked directly below the previous one: red at +43,
		// green at +49, blue at +55 from the top of the GUI.
		if (Mouse.isButtonDown(0)) {
			int sliderX = itemEditor.getGuiLeft() + 98;
			int sliderY = itemEditor.getGuiTop() + 43;
			
			int sliderWidth = 70;
			int sliderHeight = 6;

			if (!this.wasClicking && mouseX >= sliderX && mouseX < sliderX + sliderWidth && mouseY >= sliderY && mouseY < sliderY + sliderHeight) {
				// Assigning slidersEnabled() instead of true means a press on a track does nothing
				// while color editing is off.
				this.slidingRed = slidersEnabled();
			}
			
			if (!this.wasClicking && mouseX >= sliderX && mouseX < sliderX + sliderWidth && mouseY >= sliderY + 6 && mouseY < sliderY + 6 + sliderHeight) {
				this.slidingGreen = slidersEnabled();
			}
			
			if (!this.wasClicking && mouseX >= sliderX && mouseX < sliderX + sliderWidth && mouseY >= sliderY + 12 && mouseY < sliderY + 12 + sliderHeight) {
				this.slidingBlue = slidersEnabled();
			}

			this.wasClicking = true;
			
			if (this.slidingRed) {
				// The fraction is clamped, so dragging past either end keeps moving the knob to 0
				// or 1 rather than stopping the drag.
				this.sliderRed = ((float) (mouseX - sliderX)) / sliderWidth;
				this.sliderRed = MathHelper.func_76131_a(this.sliderRed, 0.0F, 1.0F);
			}
			if (this.slidingGreen) {
				this.sliderGreen = ((float) (mouseX - sliderX)) / sliderWidth;
				this.sliderGreen = MathHelper.func_76131_a(this.sliderGreen, 0.0F, 1.0F);
			}
			if (this.slidingBlue) {
				this.sliderBlue = ((float) (mouseX - sliderX)) / sliderWidth;
				this.sliderBlue = MathHelper.func_76131_a(this.sliderBlue, 0.0F, 1.0F);
			}
			
			if (this.slidingRed || this.slidingGreen || this.slidingBlue) {
				// Channels are truncated, for example red 1.0, green 0.5 and blue 0 give 255, 127
				// and 0, packed into 0xFF7F00, which is written to the field as the decimal text
				// "16744192".
				int red = (int) (255.0F * this.sliderRed);
				int green = (int) (255.0F * this.sliderGreen);
				int blue = (int) (255.0F * this.sliderBlue);
				int color = (red << 16) | (green << 8) | (blue);
				
				String colorString = String.valueOf(color);
				
				// Comparing first avoids rewriting the field and resending the item on every frame
				// the mouse is held still; the callback is called directly so the stack receives
				// the slider value.
				if (!colorString.equals(this.color.func_146179_b())) {
					this.color.func_146180_a(colorString);
					this.func_175319_a(TEXT_COLOR, colorString);
				}
			}
		} else {
			// Releasing the button ends every drag and re-arms the start check.
			this.slidingBlue = false;
			this.slidingGreen = false;
			this.slidingRed = false;
			this.wasClicking = false;
		}
		
		if (!itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			GlStateManager.func_179140_f();
			this.hideFlags.func_146194_f();
			this.canDestroy.func_146194_f();
			this.canPlaceOn.func_146194_f();
			
			// The color field is drawn, typed into and clicked only while its checkbox is checked.
			if (colorCheckbox.checked) { 
				this.color.func_146194_f();
			}
		}
	}
	
	@Override
	public void renderHoveredToolTip(int mouseX, int mouseY) {
		int guiX = itemEditor.getGuiLeft();
		int guiY = itemEditor.getGuiTop();

		// Tooltips show only when the mouse is in the narrow strip left of the fields; the first
		// band matches the hide-flags row and the second the two block-list rows.
		if (mouseX > guiX + 5 && mouseX < guiX + 12) {
			if (mouseY > guiY + 59 && mouseY < guiY + 69) {
				List<String> hoverInfo = new ArrayList<>();
				
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info1"));
				hoverInfo.add("");
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info2"));
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info3"));
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info4"));
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info5"));
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info6"));
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info7"));
				hoverInfo.add("");
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.hideFlags.info8"));
				
				this.itemEditor.func_146283_a(hoverInfo, mouseX, mouseY);
			}
			
			if (mouseY > guiY + 87 && mouseY < guiY + 97 || mouseY > guiY + 115 && mouseY < guiY + 125) {
				List<String> hoverInfo = new ArrayList<>();
				
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.canPlaceBreak.info1"));
				hoverInfo.add("");
				hoverInfo.add(I18n.func_135052_a("gui.item_editor.canPlaceBreak.info2"));
				
				this.itemEditor.func_146283_a(hoverInfo, mouseX, mouseY);
			}
		}
	}

	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		if (!itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			// Fields are tried in a fixed order and the first one that reports the key as handled
			// stops the rest, so at most one field handles each key.
			if (this.hideFlags.func_146201_a(typedChar, keyCode)) {
				return true;
			} else if (this.canDestroy.func_146201_a(typedChar, keyCode)) {
				return true;
			} else if (this.canPlaceOn.func_146201_a(typedChar, keyCode)) {
				return true;
			} else if (colorCheckbox.checked && this.color.func_146201_a(typedChar, keyCode)) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (!itemEditor.itemSlot.func_75211_c().func_190926_b()) {
			// Every field receives the click, so a click in one field can also unfocus the others.
			this.hideFlags.func_146192_a(mouseX, mouseY, mouseButton);
			this.canDestroy.func_146192_a(mouseX, mouseY, mouseButton);
			this.canPlaceOn.func_146192_a(mouseX, mouseY, mouseButton);
			if (colorCheckbox.checked) {
				this.color.func_146192_a(mouseX, mouseY, mouseButton);
			}
		}
	}

	@Override
	public void actionPerformed(GuiButton button) throws IOException {
		ItemStack stack = itemEditor.itemSlot.func_75211_c();
		
		// A fresh compound is attached first so the unbreakable branch can write into it without a
		// null check.
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		if (button.field_146127_k == CHECKBOX_COLOR) {
			colorCheckbox.toggleCheckbox();
			
			// Turning color back on re-applies whatever text the field still holds, so a value
			// typed before it was turned off comes back.
			if (colorCheckbox.checked) {
				this.func_175319_a(TEXT_COLOR, this.color.func_146179_b());
			} else {
				// Turning color off removes only the color entry and leaves the rest of the
				// display compound in place.
				stack.func_190925_c("display").func_82580_o("color");
				this.itemEditor.sendItemChanges(stack);
			}
		} else if (button.field_146127_k == CHECKBOX_UNBREAKABLE) {
			unbreakableCheckbox.toggleCheckbox();
			
			if (unbreakableCheckbox.checked) {
				// Unchecked removes the key rather than storing false, so no Unbreakable entry is
				// left behind.
				stack.func_77978_p().func_74757_a("Unbreakable", unbreakableCheckbox.checked);
			} else {
				stack.func_77978_p().func_82580_o("Unbreakable");
			}
			
			this.itemEditor.sendItemChanges(stack);
		}
	}

	@Override
	public void onStackChanged() {
		ItemStack stack = itemEditor.itemSlot.func_75211_c();
		// Reloads every widget from the new stack, whatever was typed before, using the same
		// defaults as initGui: "0" for the numbers, unchecked boxes and empty lists.
		this.hideFlags.func_146180_a(stack.func_77942_o() ? String.valueOf(stack.func_77978_p().func_74762_e("HideFlags")) : "0");
		this.color.func_146180_a(stack.func_77942_o() ? String.valueOf(stack.func_190925_c("display").func_74762_e("color")) : "0");
		this.unbreakableCheckbox.checked = stack.func_77942_o() ? stack.func_77978_p().func_74767_n("Unbreakable") : false;
		this.colorCheckbox.checked = stack.func_77942_o() ? stack.func_190925_c("display").func_150297_b("color", 3) : false;
		
		String text = "";
		
		if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("CanDestroy", 9)) {
			NBTTagList tagList = stack.func_77978_p().func_150295_c("CanDestroy", 8);
			StringJoiner joiner = new StringJoiner(",");
			
			for (int i = 0; i < tagList.func_74745_c(); ++i) {
				joiner.add(tagList.func_150307_f(i));
			}
			
			text = joiner.toString();
		}
		
		this.canDestroy.func_146180_a(text);
		
		text = "";
		
		if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("CanPlaceOn", 9)) {
			NBTTagList tagList = stack.func_77978_p().func_150295_c("CanPlaceOn", 8);
			StringJoiner joiner = new StringJoiner(",");
			
			for (int i = 0; i < tagList.func_74745_c(); ++i) {
				joiner.add(tagList.func_150307_f(i));
			}
			
			text = joiner.toString();
		}
		
		this.canPlaceOn.func_146180_a(text);
		
		int color = stack.func_77942_o() ? stack.func_77978_p().func_74775_l("display").func_74762_e("color") : 0;
		// The color is split back into slider fractions, for example 0xFF7F00 gives red 1.0, green
		// 127/255 and blue 0.
		int red = color >> 16;
		int green = (color >> 8) & 255;
		int blue = color & 255;
		this.sliderRed = red / 255.0F;
		this.sliderGreen = green / 255.0F;
		this.sliderBlue = blue / 255.0F;
	}

	/**
	 * No checkbox or slider widgets use this responder, so the boolean and float callbacks have
	 * nothing to do.
	 */
	public void func_175321_a(int id, boolean value) {
	}

	public void func_175320_a(int id, float value) {
	}

	/**
	 * Called by the text fields when their text changes and by drawScreen and actionPerformed
	 * directly; it updates one NBT key chosen by the id and always ends by sending the whole
	 * stack.
	 */
	public void func_175319_a(int id, String value) {
		ItemStack stack = itemEditor.itemSlot.func_75211_c();
		
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		if (id == TEXT_HIDE_FLAGS) {
			int hideFlags = 0;
			
			// Empty text counts as 0, and a parse failure is logged and also leaves 0.
			if (!value.isEmpty()) {
				try {
					hideFlags = Integer.valueOf(value);
				} catch (NumberFormatException e) {
					MapGadgetsMod.logger.warn("Caught exception while trying to parse hide flags integer: ", e);
				}
			}
			
			// Zero removes the key instead of storing it, for example text "0" or "" clears
			// HideFlags.
			if (hideFlags > 0) {
				stack.func_77978_p().func_74768_a("HideFlags", hideFlags);
			} else {
				stack.func_77978_p().func_82580_o("HideFlags");
			}
		} else if (colorCheckbox.checked && id == TEXT_COLOR) {
			int color = 0;
			
			if (!value.isEmpty()) {
				try {
					// A lone prefix counts as zero, so "0x" or "#" give color 0; "#ff0000" parses
					// as hex to 16711680.
					if (value.startsWith("0x")) {
						 value = value.substring(2);
						 
						if (value.isEmpty()) {
							value = "0";
						}
						 
						color = Integer.parseInt(value, 16);
					} else if (value.startsWith("#")) {
						value = value.substring(1);

						if (value.isEmpty()) {
							value = "0";
						}
						
						color = Integer.parseInt(value, 16);
					} else {
						// Text with no prefix is read as decimal, so hex digits without a prefix
						// such as "ff" fail to parse and leave color 0.
						color = Integer.valueOf(value);
					}
				} catch (NumberFormatException e) {
					MapGadgetsMod.logger.warn("Caught exception while trying to parse color integer: ", e);
				}
			}
			
			// Caps the value at 24 bits, for example "16777216" or "#fffffff" become 16777215; the
			// filter admits no minus sign, so the value is never negative and red needs no mask.
			color = Math.min(color, 0xffffff);
			
			stack.func_190925_c("display").func_74768_a("color", color);
			
			int red = color >> 16;
			int green = (color >> 8) & 255;
			int blue = color & 255;
			this.sliderRed = red / 255.0F;
			this.sliderGreen = green / 255.0F;
			this.sliderBlue = blue / 255.0F;
		} else if (id == TEXT_CAN_DESTROY) {
			if (value.isEmpty()) {
				stack.func_77978_p().func_82580_o("CanDestroy");
			} else {
				// Entries are trimmed, so "stone, dirt" stores "stone" and "dirt"; String.split
				// drops trailing empty entries, so "stone," stores only "stone".
				String[] canDestroyValues = value.split(",");
				NBTTagList canDestroy = new NBTTagList();
				
				for (String canDestroyValue : canDestroyValues) {
					canDestroy.func_74742_a(new NBTTagString(canDestroyValue.trim()));
				}

				stack.func_77978_p().func_74782_a("CanDestroy", canDestroy);
			}
		} else if (id == TEXT_CAN_PLACE) {
			if (value.isEmpty()) {
				stack.func_77978_p().func_82580_o("CanPlaceOn");
			} else {
				String[] canPlaceOnValues = value.split(",");
				NBTTagList canPlaceOn = new NBTTagList();
				
				for (String canPlaceOnValue : canPlaceOnValues) {
					canPlaceOn.func_74742_a(new NBTTagString(canPlaceOnValue.trim()));
				}

				stack.func_77978_p().func_74782_a("CanPlaceOn", canPlaceOn);
			}
		}
		
		this.itemEditor.sendItemChanges(stack);
	}
	
	/**
	 * Shared by slider drawing and slider input, so a disabled color box freezes the knobs at the
	 * left and greys them out.
	 */
	private boolean slidersEnabled() {
		return !itemEditor.itemSlot.func_75211_c().func_190926_b() && colorCheckbox.checked;
	}
}
