/*
 * Provides the equipment tab of the entity editor, where the drop chance of each of a mob's six
 * equipment slots is edited in its own text field. The constructor binds the edited entity only if
 * it is an EntityLiving, and it reads any pending data stashed in GuiEntityEditor.nextEquipment.
 * loadEntityData reads six floats and sets hasLoaded. initGui rebuilds the fields from those
 * values or from what was already typed. Drawing, input and sending all wait until hasLoaded is
 * set and a mob is bound. Each field change is parsed in func_175319_a and sent to the server as
 * one packet for one slot.
 */
package com.galrator.mapgadgets.gui.entity;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

public class TabEntityEditorEquipment extends TabEntityEditor implements GuiPageButtonList.GuiResponder {

	/**
	 * The same texture holds the tab background at the origin and the message box at u=176, v=0.
	 */
	private static final ResourceLocation ENTITY_EDITOR_EQUIPMENT_GUI_TEXTURE = new ResourceLocation("mapgadgets:textures/gui/container/entity_editor/equipment_editor.png");
	/**
	 * These ids are given to the text fields and matched again in func_175319_a to pick the slot,
	 * so they must stay distinct.
	 */
	private static final int TEXT_DROP_CHANCE_MAINHAND = 0;
	private static final int TEXT_DROP_CHANCE_OFFHAND = 1;
	private static final int TEXT_DROP_CHANCE_HEAD = 2;
	private static final int TEXT_DROP_CHANCE_CHEST = 3;
	private static final int TEXT_DROP_CHANCE_LEGS = 4;
	private static final int TEXT_DROP_CHANCE_FEET = 5;

	/**
	 * Null when the edited entity is not an EntityLiving; every handler checks this before
	 * touching the text fields.
	 */
	private final EntityLiving entityLiving;
	
	private GuiTextField dropChanceMainhand;
	private GuiTextField dropChanceOffhand;
	private GuiTextField dropChanceHead;
	private GuiTextField dropChanceChest;
	private GuiTextField dropChanceLegs;
	private GuiTextField dropChanceFeet;
	
	/**
	 * Values read from the buffer; they become a field's starting text only when that field is
	 * first created.
	 */
	private float originalDropChanceMainhand;
	private float originalDropChanceOffhand;
	private float originalDropChanceHead;
	private float originalDropChanceChest;
	private float originalDropChanceLegs;
	private float originalDropChanceFeet;
	
	/**
	 * Mouse position recorded by drawScreen once loaded; the background preview uses it to aim the
	 * entity.
	 */
	private float oldMouseX;
	private float oldMouseY;
	
	/**
	 * Set by loadEntityData; it gates drawing, input, sending and enabling the equipment slots.
	 */
	private boolean hasLoaded = false;

	public TabEntityEditorEquipment(GuiEntityEditor entityEditor) {
		super(entityEditor);
		
		if(entityEditor.container.entity instanceof EntityLiving) {
			this.entityLiving = (EntityLiving)entityEditor.container.entity;

			// The buffer is consumed here and cleared so it is not read again. The text fields are
			// still null at this point, so loadEntityData only stores the original values.
			if(GuiEntityEditor.nextEquipment != null) {
				this.loadEntityData(GuiEntityEditor.nextEquipment);
				GuiEntityEditor.nextEquipment = null;
			}
		} else {
			this.entityLiving = null;
		}
	}

	@Override
	public void initGui() {
		if(this.entityLiving != null) {
			int guiX = (this.entityEditor.field_146294_l - this.entityEditor.getXSize()) / 2;
			int guiY = (this.entityEditor.field_146295_m - this.entityEditor.getYSize()) / 2;

			// Locale.ROOT keeps '.' as the separator that the pattern and Float.parseFloat expect;
			// "#.###" keeps up to three decimals with no leading zero, e.g. 0.5F gives ".5" and
			// 0.0F gives "0".
			DecimalFormat format = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

			// If the data has not arrived yet, the slots are not enabled by this call.
			if(this.hasLoaded) {
				entityEditor.container.enableEquipmentSlots = true;
			}

			String oldText;
			// On a repeat initGui call, the text is taken from the old field through func_146179_b
			// so that typed input survives the rebuild. On the first call, the formatted original
			// value is used.
			oldText = this.dropChanceMainhand == null ? format.format(this.originalDropChanceMainhand) : this.dropChanceMainhand.func_146179_b();
			// The hand fields sit in a column at x+78 and the armor fields at x+136; rows are 18
			// px apart.
			this.dropChanceMainhand = new GuiTextField(TEXT_DROP_CHANCE_MAINHAND, this.entityEditor.getFontRenderer(), guiX + 78, guiY + 67, 33, 10);
			// Registers this tab as the responder, so func_175319_a receives this field's id.
			this.dropChanceMainhand.func_175207_a(this);
			// The pattern allows an optional digit, an optional dot and up to three more digits:
			// "", ".5", "0.125" and "1234" match, while "0.1234" does not.
			this.dropChanceMainhand.func_175205_a((txt) -> txt.matches("\\d?\\.?\\d?\\d?\\d?"));
			this.dropChanceMainhand.func_146193_g(-1);
			this.dropChanceMainhand.func_146204_h(-1);
			this.dropChanceMainhand.func_146185_a(false);
			this.dropChanceMainhand.func_146203_f(5);
			this.dropChanceMainhand.func_146180_a(oldText);
			
			oldText = this.dropChanceOffhand == null ? format.format(this.originalDropChanceOffhand) : this.dropChanceOffhand.func_146179_b();
			this.dropChanceOffhand = new GuiTextField(TEXT_DROP_CHANCE_OFFHAND, this.entityEditor.getFontRenderer(), guiX + 78, guiY + 85, 33, 10);
			this.dropChanceOffhand.func_175207_a(this);
			this.dropChanceOffhand.func_175205_a((txt) -> txt.matches("\\d?\\.?\\d?\\d?\\d?"));
			this.dropChanceOffhand.func_146193_g(-1);
			this.dropChanceOffhand.func_146204_h(-1);
			this.dropChanceOffhand.func_146185_a(false);
			this.dropChanceOffhand.func_146203_f(5);
			this.dropChanceOffhand.func_146180_a(oldText);

			oldText = this.dropChanceHead == null ? format.format(this.originalDropChanceHead) : this.dropChanceHead.func_146179_b();
			this.dropChanceHead = new GuiTextField(TEXT_DROP_CHANCE_HEAD, this.entityEditor.getFontRenderer(), guiX + 136, guiY + 49, 33, 10);
			this.dropChanceHead.func_175207_a(this);
			this.dropChanceHead.func_175205_a((txt) -> txt.matches("\\d?\\.?\\d?\\d?\\d?"));
			this.dropChanceHead.func_146193_g(-1);
			this.dropChanceHead.func_146204_h(-1);
			this.dropChanceHead.func_146185_a(false);
			this.dropChanceHead.func_146203_f(5);
			this.dropChanceHead.func_146180_a(oldText);

			oldText = this.dropChanceChest == null ? format.format(this.originalDropChanceChest) : this.dropChanceChest.func_146179_b();
			this.dropChanceChest = new GuiTextField(TEXT_DROP_CHANCE_CHEST, this.entityEditor.getFontRenderer(), guiX + 136, guiY + 67, 33, 10);
			this.dropChanceChest.func_175207_a(this);
			this.dropChanceChest.func_175205_a((txt) -> txt.matches("\\d?\\.?\\d?\\d?\\d?"));
			this.dropChanceChest.func_146193_g(-1);
			this.dropChanceChest.func_146204_h(-1);
			this.dropChanceChest.func_146185_a(false);
			this.dropChanceChest.func_146203_f(5);
			this.dropChanceChest.func_146180_a(oldText);

			oldText = this.dropChanceLegs == null ? format.format(this.originalDropChanceLegs) : this.dropChanceLegs.func_146179_b();
			this.dropChanceLegs = new GuiTextField(TEXT_DROP_CHANCE_LEGS, this.entityEditor.getFontRenderer(), guiX + 136, guiY + 85, 33, 10);
			this.dropChanceLegs.func_175207_a(this);
			this.dropChanceLegs.func_175205_a((txt) -> txt.matches("\\d?\\.?\\d?\\d?\\d?"));
			this.dropChanceLegs.func_146193_g(-1);
			this.dropChanceLegs.func_146204_h(-1);
			this.dropChanceLegs.func_146185_a(false);
			this.dropChanceLegs.func_146203_f(5);
			this.dropChanceLegs.func_146180_a(oldText);
			
			oldText = this.dropChanceFeet == null ? format.format(this.originalDropChanceFeet) : this.dropChanceFeet.func_146179_b();
			this.dropChanceFeet = new GuiTextField(TEXT_DROP_CHANCE_FEET, this.entityEditor.getFontRenderer(), guiX + 136, guiY + 103, 33, 10);
			this.dropChanceFeet.func_175207_a(this);
			this.dropChanceFeet.func_175205_a((txt) -> txt.matches("\\d?\\.?\\d?\\d?\\d?"));
			this.dropChanceFeet.func_146193_g(-1);
			this.dropChanceFeet.func_146204_h(-1);
			this.dropChanceFeet.func_146185_a(false);
			this.dropChanceFeet.func_146203_f(5);
			this.dropChanceFeet.func_146180_a(oldText);
		}
	}

	/**
	 * Draws the background texture and the entity preview.
	 */
	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		// Resets the colour to opaque white before binding, so the texture is drawn untinted.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_EQUIPMENT_GUI_TEXTURE);
		int guiX = (this.entityEditor.field_146294_l - this.entityEditor.getXSize()) / 2;
		int guiY = (this.entityEditor.field_146295_m - this.entityEditor.getYSize()) / 2;
		this.entityEditor.func_73729_b(guiX, guiY, 0, 0, this.entityEditor.getXSize(), this.entityEditor.getYSize());
		if(this.entityLiving != null) {
			// The preview is anchored at (guiX+32, guiY+112) with scale 30. The aim offsets are
			// that anchor minus the stored mouse position, with a further 50 taken off vertically.
			GuiInventory.func_147046_a(guiX + 32, guiY + 112, 30, guiX + 32 - this.oldMouseX, guiY + 112 - 50 - this.oldMouseY, this.entityLiving);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		//Settings for rendering text fields
		GlStateManager.func_179140_f();
		
		// Fields exist and hold data only in this case; otherwise a message box is drawn in their
		// place.
		if(this.hasLoaded && this.entityLiving != null) {

			this.dropChanceMainhand.func_146194_f();
			this.dropChanceOffhand.func_146194_f();
			this.dropChanceHead.func_146194_f();
			this.dropChanceChest.func_146194_f();
			this.dropChanceLegs.func_146194_f();
			this.dropChanceFeet.func_146194_f();
			
			this.oldMouseX = mouseX;
			this.oldMouseY = mouseY;
			
		} else {
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			this.entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_EQUIPMENT_GUI_TEXTURE);
			//Show a message box
			this.entityEditor.func_73729_b(this.entityEditor.getGuiLeft() + 46, this.entityEditor.getGuiTop() + 63, 176, 0, 80, 37);
			String line1;
			String line2;
			// A non-mob entity gets the only-mobs message; a mob whose data has not arrived gets
			// the loading message.
			if(this.entityLiving == null) {
				line1 = I18n.func_135052_a("gui.entity_editor.onlyMobs.line1");
				line2 = I18n.func_135052_a("gui.entity_editor.onlyMobs.line2");
			} else {
				line1 = I18n.func_135052_a("gui.entity_editor.loading.line1");
				line2 = I18n.func_135052_a("gui.entity_editor.loading.line2");
			}
			// Each line is centred on guiLeft+86 by subtracting half its width; the second line is
			// 12 px lower.
			this.entityEditor.getFontRenderer().func_78276_b(line1, this.entityEditor.getGuiLeft() + 86 - this.entityEditor.getFontRenderer().func_78256_a(line1) / 2, this.entityEditor.getGuiTop() + 71, MapGadgetsMod.COLOR_PURPLE);
			this.entityEditor.getFontRenderer().func_78276_b(line2, this.entityEditor.getGuiLeft() + 86 - this.entityEditor.getFontRenderer().func_78256_a(line2) / 2, this.entityEditor.getGuiTop() + 83, MapGadgetsMod.COLOR_PURPLE);
		}
	}

	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		//Allow typing in text fields
		if(this.hasLoaded && this.entityLiving != null) {
			// The || chain stops at the first field that returns true, so later fields do not
			// receive that key.
			if(
					this.dropChanceMainhand.func_146201_a(typedChar, keyCode) ||
					this.dropChanceOffhand.func_146201_a(typedChar, keyCode) ||
					this.dropChanceHead.func_146201_a(typedChar, keyCode) ||
					this.dropChanceChest.func_146201_a(typedChar, keyCode) ||
					this.dropChanceLegs.func_146201_a(typedChar, keyCode) ||
					this.dropChanceFeet.func_146201_a(typedChar, keyCode)
			) {
				return true;
			}
		}
		// False lets the editor handle the key itself.
		return false;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		//Allow clicking text fields
		if(this.hasLoaded && this.entityLiving != null) {
			// Unlike keys, every field gets the click, with no early exit.
			this.dropChanceMainhand.func_146192_a(mouseX, mouseY, mouseButton);
			this.dropChanceOffhand.func_146192_a(mouseX, mouseY, mouseButton);
			this.dropChanceHead.func_146192_a(mouseX, mouseY, mouseButton);
			this.dropChanceChest.func_146192_a(mouseX, mouseY, mouseButton);
			this.dropChanceLegs.func_146192_a(mouseX, mouseY, mouseButton);
			this.dropChanceFeet.func_146192_a(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	public void loadEntityData(PacketBuffer buff) {
		if(this.entityLiving != null) {

			//Read the original values
			this.originalDropChanceMainhand = buff.readFloat();
			this.originalDropChanceOffhand = buff.readFloat();
			this.originalDropChanceFeet = buff.readFloat();
			this.originalDropChanceLegs = buff.readFloat();
			this.originalDropChanceChest = buff.readFloat();
			this.originalDropChanceHead = buff.readFloat();

			// Fields are still null when this runs from the constructor. In that case initGui
			// formats the stored values later.
			if(this.dropChanceMainhand != null) {
				DecimalFormat format = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
				this.dropChanceMainhand.func_146180_a(format.format(this.originalDropChanceMainhand));
				this.dropChanceOffhand.func_146180_a(format.format(this.originalDropChanceOffhand));
				this.dropChanceHead.func_146180_a(format.format(this.originalDropChanceHead));
				this.dropChanceChest.func_146180_a(format.format(this.originalDropChanceChest));
				this.dropChanceLegs.func_146180_a(format.format(this.originalDropChanceLegs));
				this.dropChanceFeet.func_146180_a(format.format(this.originalDropChanceFeet));
			}

			// Only set when a mob is bound, so a non-mob tab keeps showing its message.
			this.hasLoaded = true;
		}
	}

	/**
	 * Called when a boolean entry changes (not used)
	 */
	public void func_175321_a(int id, boolean value) { }

	/**
	 * Called when a float entry changes (not used)
	 */
	public void func_175320_a(int id, float value) { }

	/**
	 * Called when a text field changes; sends the new drop chance to the server
	 */
	public void func_175319_a(int id, String value) {
		if(this.hasLoaded && this.entityLiving != null) {
			// An id outside the six constants leaves slot null, and nothing is sent.
			EntityEquipmentSlot slot = null;
			float chance = 0.0F;
			if(id == TEXT_DROP_CHANCE_MAINHAND) {
				slot = EntityEquipmentSlot.MAINHAND;
				chance = parseFloatFromText(value);
			} else if(id == TEXT_DROP_CHANCE_OFFHAND) {
				slot = EntityEquipmentSlot.OFFHAND;
				chance = parseFloatFromText(value);
			} else if(id == TEXT_DROP_CHANCE_HEAD) {
				slot = EntityEquipmentSlot.HEAD;
				chance = parseFloatFromText(value);
			} else if(id == TEXT_DROP_CHANCE_CHEST) {
				slot = EntityEquipmentSlot.CHEST;
				chance = parseFloatFromText(value);
			} else if(id == TEXT_DROP_CHANCE_LEGS) {
				slot = EntityEquipmentSlot.LEGS;
				chance = parseFloatFromText(value);
			} else if(id == TEXT_DROP_CHANCE_FEET) {
				slot = EntityEquipmentSlot.FEET;
				chance = parseFloatFromText(value);
			}
			
			// Each accepted change sends one packet, so typing "0.25" sends a packet for each
			// keystroke the field passes on.
			if(slot != null) {
				this.sendEntityData(slot, chance);
			}
		}
	}
	
	/**
	 * Empty text gives 0.0F. Text that fails to parse, such as a lone ".", which the field pattern
	 * allows, logs a warning and also gives 0.0F. Values are not clamped: "2" gives 2.0F.
	 */
	private float parseFloatFromText(String text) {
		float value = 0.0F;
		if(!text.isEmpty()) {
			try {
				value = Float.parseFloat(text);
			} catch(NumberFormatException e) {
				MapGadgetsMod.logger.warn("Tried to parse invalid drop chance:", e);
			}
		}
		return value;
	}

	private void sendEntityData(EntityEquipmentSlot slot, float chance) {
		if(this.hasLoaded && this.entityLiving != null) {
			// The player's UUID is written as two longs.
			UUID playerUUID = this.entityEditor.field_146297_k.field_71439_g.func_110124_au();
			
			//Make packet buffer for sending to server
			PacketBuffer buff = new PacketBuffer(Unpooled.buffer());

			// Layout: message id, dimension, UUID most then least significant bits, slot through
			// func_179249_a, then chance. The server must read the fields in this order.
			buff.writeInt(PacketHandlerServer.UPDATE_ENTITY_EDITOR_EQUIPMENT); //Tells the server that equipment is being modified
			buff.writeInt(this.entityEditor.field_146297_k.field_71441_e.field_73011_w.getDimension());
			buff.writeLong(playerUUID.getMostSignificantBits());
			buff.writeLong(playerUUID.getLeastSignificantBits());
			buff.func_179249_a(slot);
			buff.writeFloat(chance);
			
			// Network Handler
			CToSMessage packet = new CToSMessage(buff);
			MapGadgetsMod.networkWrapper.sendToServer(packet);
		}
	}
}
