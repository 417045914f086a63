/*
 * Edits an entity's custom name and five flags shown as checkboxes, pushing each change to the
 * server. Data from the server is read by loadEntityData, taken from
 * GuiEntityEditor.nextEntityStats in the constructor or passed in later, and it sets hasLoaded.
 * hasLoaded gates input, drawing of the name field and sending. Each checkbox toggle or name
 * change first writes the new value onto the entity, then sendEntityData sends the name and all
 * five flags together. The glowing flag is kept in isGlowing instead of on the entity.
 */
package com.galrator.mapgadgets.gui.entity;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.gui.CommonGuiStuff;
import com.galrator.mapgadgets.gui.GuiCheckbox;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

public class TabEntityEditorEntityStats extends TabEntityEditor implements GuiPageButtonList.GuiResponder {
	
	private static final ResourceLocation ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE = new ResourceLocation("mapgadgets","textures/gui/container/entity_editor/entity_editor.png");
	
	/**
	 * Checkbox ids, compared against the clicked button's id in actionPerformed.
	 */
	private static final int CHECKBOX_CUSTOM_NAME_VISIBLE = 0;
	
	private static final int CHECKBOX_INVULNERABLE = 1;
	
	private static final int CHECKBOX_SILENT = 2;
	
	private static final int CHECKBOX_GLOWING = 3;
	
	private static final int CHECKBOX_NO_GRAVITY = 4;

	private GuiTextField name;
	
	private GuiCheckbox nameVisibleCheckbox;
	
	private GuiCheckbox invulnerableCheckbox;
	
	private GuiCheckbox silentCheckbox;
	
	private GuiCheckbox glowingCheckbox;
	
	private GuiCheckbox noGravityCheckbox;
	
	/**
	 * Default name from CommonGuiStuff.getOriginalEntityName; entering it as the name clears the
	 * custom name.
	 */
	private String originalName = "";
	
	private String originalCustomName = "";
	
	/**
	 * Glowing state read from the packet and toggled by its checkbox; this value, not one from the
	 * entity, is what gets sent.
	 */
	private boolean isGlowing = false;
	
	private boolean hasLoaded = false;

	public TabEntityEditorEntityStats(GuiEntityEditor entityEditor) {
		
		super(entityEditor);
		
		// A pending packet stored on GuiEntityEditor is read now and the static field cleared, so
		// it is loaded only once.
		if (GuiEntityEditor.nextEntityStats != null) {
			this.loadEntityData(GuiEntityEditor.nextEntityStats);
			GuiEntityEditor.nextEntityStats = null;
		}
		
		// Set after loadEntityData, which leaves them unused while name is still null.
		this.originalName = CommonGuiStuff.getOriginalEntityName(entityEditor.container.entity);
		this.originalCustomName = entityEditor.container.entity.func_95999_t();
	}
	
	@Override
	public void initGui() {
		int guiX = (this.entityEditor.field_146294_l - this.entityEditor.getXSize()) / 2;
		int guiY = (this.entityEditor.field_146295_m - this.entityEditor.getYSize()) / 2;
		
		// The first build shows the custom name, or the default name if that is empty; later calls
		// keep whatever text the field held.
		String oldText = this.originalCustomName.isEmpty() ? this.originalName : this.originalCustomName;
		if (this.name != null) {
			oldText = this.name.func_146179_b();
		}
		this.name = new GuiTextField(-1, entityEditor.getFontRenderer(), guiX + 15, guiY + 38, 140, 10);
		// This tab is handed to the field as its GuiPageButtonList.GuiResponder.
		this.name.func_175207_a(this);
		this.name.func_146204_h(0xFFFFFFFF);
		this.name.func_146193_g(0xFFFFFFFF);
		this.name.func_146185_a(false);
		this.name.func_146203_f(45);
		this.name.func_146180_a(oldText);
		
		// Each checkbox is recreated on every call but keeps its last checked state; on the first
		// build it reads from the entity, and glowing from isGlowing.
		boolean wasChecked = nameVisibleCheckbox != null ? nameVisibleCheckbox.checked : entityEditor.container.entity.func_174833_aM();
		this.nameVisibleCheckbox = this.entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_CUSTOM_NAME_VISIBLE, guiX + 12, guiY + 55, 176, 37, ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE));
		this.nameVisibleCheckbox.checked = wasChecked;

		wasChecked = invulnerableCheckbox != null ? invulnerableCheckbox.checked : entityEditor.container.entity.func_190530_aW();
		this.invulnerableCheckbox = this.entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_INVULNERABLE, guiX + 12, guiY + 70, 176, 37, ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE));
		this.invulnerableCheckbox.checked = wasChecked;
		
		wasChecked = silentCheckbox != null ? silentCheckbox.checked : entityEditor.container.entity.func_174814_R();
		this.silentCheckbox = this.entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_SILENT, guiX + 12, guiY + 86, 176, 37, ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE));
		this.silentCheckbox.checked = wasChecked;
		
		wasChecked = glowingCheckbox != null ? glowingCheckbox.checked : isGlowing;
		this.glowingCheckbox = this.entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_GLOWING, guiX + 12, guiY + 102, 176, 37, ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE));
		this.glowingCheckbox.checked = wasChecked;
		
		wasChecked = noGravityCheckbox != null ? noGravityCheckbox.checked : entityEditor.container.entity.func_189652_ae();
		this.noGravityCheckbox = this.entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_NO_GRAVITY, guiX + 12, guiY + 117, 176, 37, ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE));
		this.noGravityCheckbox.checked = wasChecked;
	}
	
	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		// Labels sit 15 pixels right of each checkbox at about its height, in coordinates taken
		// from the GUI corner.
		this.entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.customNameVisible"), 27, 56, MapGadgetsMod.COLOR_PURPLE);
		this.entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.invulnerable"), 27, 71, MapGadgetsMod.COLOR_PURPLE);
		this.entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.silent"), 27, 87, MapGadgetsMod.COLOR_PURPLE);
		this.entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.glowing"), 27, 103, MapGadgetsMod.COLOR_PURPLE);
		this.entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.noGravity"), 27, 118, MapGadgetsMod.COLOR_PURPLE);
	}
	
	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE);
		int guiX = (this.entityEditor.field_146294_l - this.entityEditor.getXSize()) / 2;
		int guiY = (this.entityEditor.field_146295_m - this.entityEditor.getYSize()) / 2;
		this.entityEditor.func_73729_b(guiX, guiY, 0, 0, this.entityEditor.getXSize(), this.entityEditor.getYSize());
	}
	
	@Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		
		GlStateManager.func_179140_f();
		GlStateManager.func_179084_k();
		
		// Until data loads, a loading message replaces the name field.
		if (!hasLoaded) {
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			this.entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_ENTITY_STATS_GUI_TEXTURE);
			this.entityEditor.func_73729_b(this.entityEditor.getGuiLeft() + 46, this.entityEditor.getGuiTop() + 63, 176, 0, 80, 37);
			
			String line1;
			String line2;
			line1 = I18n.func_135052_a("gui.entity_editor.loading.line1");
			line2 = I18n.func_135052_a("gui.entity_editor.loading.line2");
			
			this.entityEditor.getFontRenderer().func_78276_b(line1, this.entityEditor.getGuiLeft() + 86 - this.entityEditor.getFontRenderer().func_78256_a(line1) / 2, this.entityEditor.getGuiTop() + 63 + 8, MapGadgetsMod.COLOR_PURPLE);
			this.entityEditor.getFontRenderer().func_78276_b(line2, this.entityEditor.getGuiLeft() + 86 - this.entityEditor.getFontRenderer().func_78256_a(line2) / 2, this.entityEditor.getGuiTop() + 63 + 20, MapGadgetsMod.COLOR_PURPLE);
		} else {
			this.name.func_146194_f();
		}
	}
	
	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		// Key input is ignored until data has loaded.
		if (hasLoaded && this.name.func_146201_a(typedChar, keyCode)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (hasLoaded) {
        	this.name.func_146192_a(mouseX, mouseY, mouseButton);
        }
    }
	
	@Override
	public void actionPerformed(GuiButton button) throws IOException {
		// Each branch flips its checkbox and copies the state to the entity, or only to isGlowing
		// for glowing. All values are then sent, even when no id matched.
		if (hasLoaded) {
			if (button.field_146127_k == CHECKBOX_CUSTOM_NAME_VISIBLE) {
				nameVisibleCheckbox.toggleCheckbox();
				entityEditor.container.entity.func_174805_g(nameVisibleCheckbox.checked);
			} else if (button.field_146127_k == CHECKBOX_INVULNERABLE) {
				invulnerableCheckbox.toggleCheckbox();
				entityEditor.container.entity.func_184224_h(invulnerableCheckbox.checked);
			} else if (button.field_146127_k == CHECKBOX_SILENT) {
				silentCheckbox.toggleCheckbox();
				entityEditor.container.entity.func_174810_b(silentCheckbox.checked);
			} else if (button.field_146127_k == CHECKBOX_GLOWING) {
				glowingCheckbox.toggleCheckbox();
				isGlowing = glowingCheckbox.checked;
			} else if (button.field_146127_k == CHECKBOX_NO_GRAVITY) {
				noGravityCheckbox.toggleCheckbox();
				entityEditor.container.entity.func_189654_d(noGravityCheckbox.checked);
			}
			sendEntityData();
		}
	}
	
	@Override
	public void loadEntityData(PacketBuffer buff) {
		// Reads two booleans: the first goes to the entity through the same setter the
		// invulnerable checkbox uses, the second into isGlowing.
		entityEditor.container.entity.func_184224_h(buff.readBoolean());
		isGlowing = buff.readBoolean();
		// If the widgets already exist they are reset: the name to the original custom or default
		// name, and the checkboxes from the entity.
		if (this.name != null) {
			this.name.func_146180_a(originalCustomName.isEmpty() ? originalName : originalCustomName);
			this.nameVisibleCheckbox.checked = entityEditor.container.entity.func_174833_aM();
			this.invulnerableCheckbox.checked = entityEditor.container.entity.func_190530_aW();
			this.silentCheckbox.checked = entityEditor.container.entity.func_174814_R();
			this.glowingCheckbox.checked = isGlowing;
			this.noGravityCheckbox.checked = entityEditor.container.entity.func_189652_ae();
		}
		hasLoaded = true;
	}

	/**
	 * Only text changes are handled; the boolean and float callbacks do nothing.
	 */
	@Override
	public void func_175321_a(int id, boolean value) {
		
	}

	@Override
	public void func_175320_a(int id, float value) {
		
	}

	@Override
	public void func_175319_a(int id, String value) {
		// Typing the default entity name clears the custom name
		if (this.originalName.equals(value)) {
			value = "";
		}
		// The name is set on the entity first because sendEntityData reads it back from there.
		entityEditor.container.entity.func_96094_a(value);
		
		sendEntityData();
	}
	
	private void sendEntityData() {
		if (hasLoaded) {
			// Payload: message id, dimension, player UUID as two longs, then the custom name and
			// five booleans in checkbox order. All come from the entity except glowing.
			UUID playerUUID = this.entityEditor.field_146297_k.field_71439_g.func_110124_au();
			PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
			buff.writeInt(PacketHandlerServer.UPDATE_ENTITY_EDITOR_ENTITY_STATS);
			buff.writeInt(entityEditor.field_146297_k.field_71441_e.field_73011_w.getDimension());
			buff.writeLong(playerUUID.getMostSignificantBits());
			buff.writeLong(playerUUID.getLeastSignificantBits());
			buff.func_180714_a(entityEditor.container.entity.func_95999_t());
			buff.writeBoolean(entityEditor.container.entity.func_174833_aM());
			buff.writeBoolean(entityEditor.container.entity.func_190530_aW());
			buff.writeBoolean(entityEditor.container.entity.func_174814_R());
			buff.writeBoolean(isGlowing);
			buff.writeBoolean(entityEditor.container.entity.func_189652_ae());
			
			CToSMessage packet = new CToSMessage(buff);
			MapGadgetsMod.networkWrapper.sendToServer(packet);
		}
	}
}
