/*
 * Shows an editable list of a living entity's attribute base values and sends each edit to the
 * server. Attribute names and bases arrive in a packet read by loadEntityData. That packet is
 * taken from GuiEntityEditor.nextAttributes in the constructor or passed in later, and reading it
 * sets hasLoaded. initGui then turns the loaded map into one AttributeSelection row per attribute,
 * once. Six rows are drawn at a time starting at scrollIndex, which the scroll bar drag and the
 * mouse wheel both keep in step with currentScroll. Each row parses its text into a double when it
 * changes, and sendEntityData sends that single name and value.
 */
package com.galrator.mapgadgets.gui.entity;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.gui.CommonGuiStuff;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLiving;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Mouse;

public class TabEntityEditorAttributes extends TabEntityEditor {
	
	private static final ResourceLocation ENTITY_EDITOR_ATTRIBUTES_GUI_TEXTURE = new ResourceLocation("mapgadgets","textures/gui/container/entity_editor/attribute_editor.png");
	
	private final EntityLiving entityLiving;
	
	/**
	 * One row per attribute, filled only in initGui from originalAttributes, so the row order
	 * follows HashMap iteration, not packet order.
	 */
	private final List<AttributeSelection> selections = new ArrayList<>();
	
	/**
	 * Scroll bar position from 0 to 1; drawing multiplies it by 71 pixels of thumb travel.
	 */
	private float currentScroll;
	
	/**
	 * Index of the first visible row, kept between 0 and selections.size() - 6 whenever scrolling
	 * is possible.
	 */
	private int scrollIndex;
	
	/**
	 * True only while a drag that began inside the bar area is held.
	 */
	private boolean isScrolling;
	
	/**
	 * Button state from the previous frame, so a drag starts only on a fresh press.
	 */
	private boolean wasClicking;
	
	private boolean hasLoaded = false;
	
	/**
	 * Keeps repeated initGui calls from adding the rows a second time.
	 */
	private boolean hasInitialized = false;
	
	/**
	 * Keyed by attribute name, so a name repeated in the packet keeps its last value.
	 */
	private Map<String, Double> originalAttributes = new HashMap<>();

	public TabEntityEditorAttributes(GuiEntityEditor entityEditor) {
		super(entityEditor);
		
		// For a non-living entity entityLiving stays null, and every handler checks it to show the
		// only-mobs message instead of rows.
		if(entityEditor.container.entity instanceof EntityLiving) {
			entityLiving = (EntityLiving) entityEditor.container.entity;
			
			// A pending packet stored on GuiEntityEditor is read now and the static field cleared,
			// so it is loaded only once.
			if (GuiEntityEditor.nextAttributes != null) {
				this.loadEntityData(GuiEntityEditor.nextAttributes);
				GuiEntityEditor.nextAttributes = null;
			}
		} else {
			entityLiving = null;
		}
	}
	
	@Override
	public void initGui() {
		// Rows need loaded data; because only this method builds them, data loaded after the first
		// call shows up only at the next initGui call.
		if (!hasInitialized && hasLoaded) {
			hasInitialized = true;
			originalAttributes.forEach((attributeName, attributeBase) -> {
				selections.add(new AttributeSelection(attributeName, attributeBase));
			});
		}
	}
	
	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_ATTRIBUTES_GUI_TEXTURE);
		int guiX = (this.entityEditor.field_146294_l - this.entityEditor.getXSize()) / 2;
		int guiY = (this.entityEditor.field_146295_m - this.entityEditor.getYSize()) / 2;
		this.entityEditor.func_73729_b(guiX, guiY, 0, 0, this.entityEditor.getXSize(), this.entityEditor.getYSize());
		
		int scrollX = this.entityEditor.getGuiLeft() + 158;
		int scrollY = this.entityEditor.getGuiTop() + 36;
		// The source x moves by 12 when there are six rows or fewer, selecting a different part of
		// the texture.
		this.entityEditor.func_175174_a(scrollX, scrollY + 71.0F * currentScroll, 176 + (this.needsScrollBar() ? 0 : 12), 37, 12, 15);

	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		
		GlStateManager.func_179140_f();
		
		if (hasLoaded && entityLiving != null) {
			
			boolean mouseDown = Mouse.isButtonDown(0);
			int scrollX = this.entityEditor.getGuiLeft() + 158;
			int scrollY = this.entityEditor.getGuiTop() + 36;
			int scrollWidth = 12;
			int scrollHeight = 86;
			// A drag starts only on the frame the button goes down inside the 12x86 bar area, and
			// only when more than six rows exist.
			if (!this.wasClicking && mouseDown && mouseX >= scrollX && mouseX < scrollX + scrollWidth && mouseY >= scrollY && mouseY < scrollY + scrollHeight) {
				this.isScrolling = this.needsScrollBar();
			}

			if (!mouseDown) {
				this.isScrolling = false;
			}

			this.wasClicking = mouseDown;

			if (this.isScrolling) {
				// Centers the 15-pixel thumb on the cursor: mouseY at scrollY + 7.5 gives 0 and at
				// scrollY + 78.5 gives 1. With 10 rows, 0.5 gives scrollIndex round(4 * 0.5) = 2.
				this.currentScroll = (mouseY - scrollY - 7.5F) / (scrollHeight - 15.0F);
				this.currentScroll = MathHelper.func_76131_a(this.currentScroll, 0.0F, 1.0F);
				this.scrollIndex = Math.round((this.selections.size() - 6) * this.currentScroll);
			}

			// Rows are 14 pixels apart starting 37 below the GUI top; the bounds check covers
			// lists with fewer than six rows.
			for (int i = 0; i < 6; i++) {
				if (i + this.scrollIndex < selections.size()) {
					selections.get(i + this.scrollIndex).onDrawScreen(mouseX, mouseY, this.entityEditor.getGuiLeft() + 10, this.entityEditor.getGuiTop() + 37 + (i) * 14, partialTicks);
				}
			}
		} else {
			// Reached when the entity is not living or data has not loaded yet; which message pair
			// is shown depends on which case holds.
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			this.entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_ATTRIBUTES_GUI_TEXTURE);
			this.entityEditor.func_73729_b(this.entityEditor.getGuiLeft() + 46, this.entityEditor.getGuiTop() + 63, 176, 0, 80, 37);
			
			String line1;
			String line2;
			
			if (entityLiving == null) {
				line1 = I18n.func_135052_a("gui.entity_editor.onlyMobs.line1");
				line2 = I18n.func_135052_a("gui.entity_editor.onlyMobs.line2");
			} else {
				line1 = I18n.func_135052_a("gui.entity_editor.loading.line1");
				line2 = I18n.func_135052_a("gui.entity_editor.loading.line2");
			}
			
			// Each line is centered on guiLeft + 86 by subtracting half its width.
			this.entityEditor.getFontRenderer().func_78276_b(line1, this.entityEditor.getGuiLeft() + 86 - this.entityEditor.getFontRenderer().func_78256_a(line1) / 2, this.entityEditor.getGuiTop() + 63 + 8, MapGadgetsMod.COLOR_PURPLE);
			this.entityEditor.getFontRenderer().func_78276_b(line2, this.entityEditor.getGuiLeft() + 86 - this.entityEditor.getFontRenderer().func_78256_a(line2) / 2, this.entityEditor.getGuiTop() + 63 + 20, MapGadgetsMod.COLOR_PURPLE);
		}
	}
	
	@Override
	public void handleMouseInput() throws IOException {
		if (hasLoaded && entityLiving != null) {
			int wheel = Mouse.getEventDWheel();
			// The wheel delta is reduced to its sign, so each event moves one row, and a positive
			// delta lowers scrollIndex.
			if (wheel != 0 && this.needsScrollBar()) {
				if (wheel > 0) {
					wheel = 1;
				}

				if (wheel < 0) {
					wheel = -1;
				}

				// Clamped to 0..size-6: with 8 rows, index 2 and wheel -1 gives 3, clamped back to
				// 2. currentScroll is then recomputed so the bar matches.
				this.scrollIndex = MathHelper.func_76125_a(this.scrollIndex - wheel, 0, this.selections.size() - 6);
				this.currentScroll = (float)this.scrollIndex / (this.selections.size() - 6);
				this.currentScroll = MathHelper.func_76131_a(this.currentScroll, 0.0F, 1.0F);
			}
		}
	}
	
	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		if (hasLoaded && entityLiving != null) {
            for (int i = 0; i < this.selections.size(); ++i) {
            	// Only visible rows get the key, and the first row that consumes it ends the loop.
            	if (this.isSelectionVisible(i) && selections.get(i).onKeyTyped(typedChar, keyCode)) {
            		return true;
            	}
            }
		}
		
		return false;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
    	if (hasLoaded && entityLiving != null) {
	    	for (int i = 0; i < this.selections.size(); ++i) {
	    		// Rows scrolled out of view lose focus on any click.
	    		if (this.isSelectionVisible(i)) {
	    			selections.get(i).onMouseClicked(mouseX, mouseY, mouseButton);
	    		} else {
	    			selections.get(i).onMouseClickedNotVisible();
	    		}
	    	}
    	}
    }

	@Override
	public void loadEntityData(PacketBuffer buff) {
		if (entityLiving != null) {
			
			// Expected layout: an int count, then count pairs of attribute name and double base.
			// Nothing is read for a non-living entity.
			int size = buff.readInt();
			
			for (int i = 0; i < size; i++) {
				String attributeName = buff.func_150789_c(1000);
				double attributeBase = buff.readDouble();
				originalAttributes.put(attributeName, attributeBase);
			}
			
			hasLoaded = true;
		}
	}
	
	private boolean isSelectionVisible(int id) {
		// True for the six indices starting at scrollIndex.
		return id >= this.scrollIndex && id < this.scrollIndex + 6;
	}
	
	private boolean needsScrollBar() {
		return hasLoaded && entityLiving != null && this.selections.size() > 6;
	}
	
	private void sendEntityData(AttributeSelection selection) {
		if (hasLoaded && entityLiving != null) {
			// Payload: message id, dimension, player UUID as two longs, then the edited
			// attribute's name and new base only.
			UUID playerUUID = this.entityEditor.field_146297_k.field_71439_g.func_110124_au();
			PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
			buff.writeInt(PacketHandlerServer.UPDATE_ENTITY_EDITOR_ATTRIBUTES);
			buff.writeInt(entityEditor.field_146297_k.field_71441_e.field_73011_w.getDimension());
			buff.writeLong(playerUUID.getMostSignificantBits());
			buff.writeLong(playerUUID.getLeastSignificantBits());
			buff.func_180714_a(selection.name);
			buff.writeDouble(selection.base);
			
			CToSMessage packet = new CToSMessage(buff);
			MapGadgetsMod.networkWrapper.sendToServer(packet);
		}
	}
	
	/**
	 * One row. It holds the attribute name, its current base and the field editing it, and y is
	 * the row top from the last draw, used for click hit testing.
	 */
	private class AttributeSelection {
		
		private String name;
		private double base;
		private GuiTextField baseText;
		
		private int y = 0;
		
		private AttributeSelection(String attributeName, double attributeBase) {
			this.name = attributeName;
			this.base = attributeBase;
			// The anonymous subclass forwards each text change it receives to onBaseChanged.
			this.baseText = new GuiTextField(0, entityEditor.getFontRenderer(), 0, 0, 42, 10) {
				public void func_190516_a(int id, String text) {
					AttributeSelection.this.onBaseChanged(text);
				}
				
				@Override
				public void func_146195_b(boolean isFocused) {
					if (isFocused) {
						super.func_146195_b(true);
					} else {
						super.func_146195_b(false);
						// Clear the selection when focus is lost
						func_146199_i(func_146198_h());
					}
				}
			};
			this.baseText.func_146203_f(13);
			// Optional minus sign and at most two decimal places
			this.baseText.func_175205_a((String text) -> text.matches("-?\\d*\\.?\\d?\\d?"));
			this.baseText.func_146204_h(0xFFFFFFFF);
			this.baseText.func_146193_g(0xFFFFFFFF);
			this.baseText.func_146185_a(false);
			this.setBaseText(base);
		}
		
		private void setBaseText(double base) {
			// Clamped to ±999999999 and formatted with at most two decimals and a dot whatever the
			// locale, matching the field's text filter: 1.23456 shows as 1.23 and 2.0 as 2.
			base = MathHelper.func_151237_a(base, -999999999, 999999999);
			DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			this.baseText.func_146180_a(format.format(base));
		}
		
		private void onMouseClicked(int mouseX, int mouseY, int mouseButton) {
			this.baseText.func_146192_a(mouseX, mouseY, mouseButton);
			// A click in the row's label area, from guiLeft + 10 to + 109 and within the 14-pixel
			// row at y, also focuses the field after the field's own click handling.
			if (mouseX > entityEditor.getGuiLeft() + 10 && mouseX < entityEditor.getGuiLeft() + 109 && 
					mouseY > y && mouseY < y + 14) {
                this.baseText.func_146195_b(true);
                this.baseText.func_146202_e();
                this.baseText.func_146199_i(0);
			}
		}
		
		private void onMouseClickedNotVisible() {
			if (this.baseText.func_146206_l()) {
				this.baseText.func_146195_b(false);
			}
		}
		
		private boolean onKeyTyped(char typedChar, int keyCode) {
			return this.baseText.func_146201_a(typedChar, keyCode);
		}
		
		private void onDrawScreen(int mouseX, int mouseY, int x, int y, float partialTicks) {
			// The field is repositioned on every draw because scrolling changes which slot the row
			// occupies.
			this.baseText.field_146210_g = y + 3;
			this.baseText.field_146209_f = entityEditor.getGuiLeft() + 111;
			this.y = y;
			
			GlStateManager.func_179140_f();
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_ATTRIBUTES_GUI_TEXTURE);
			entityEditor.func_73729_b(x, y, 0, 215, 144, 14);
			this.baseText.func_146194_f();
			
			String displayAttributeName = I18n.func_135052_a("attribute.name." + name);
			// The translated name is shortened by CommonGuiStuff.trimWithDots with a limit of 100.
			displayAttributeName = CommonGuiStuff.trimWithDots(entityEditor.getFontRenderer(), displayAttributeName, 100);
			entityEditor.getFontRenderer().func_175063_a(displayAttributeName, x + 2, y + 3, 0xFFFFFF);
		}
		
		private void onBaseChanged(String newText) {
			// Empty text or a lone minus sign counts as 0. Text the filter allows but Double
			// rejects, such as ".", is logged and also leaves 0, and the value is sent either way.
			this.base = 0;
			if (!newText.isEmpty() && !newText.equals("-")) {
				try {
					this.base = Double.valueOf(newText);
				} catch (NumberFormatException e) {
					MapGadgetsMod.logger.warn("Tried to parse invalid attribute base:", e);
				}
			}
			
			sendEntityData(this);
		}
	}

}
