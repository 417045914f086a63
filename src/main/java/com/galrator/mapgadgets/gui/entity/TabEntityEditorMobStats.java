/*
 * Client-side tab of the entity editor for a mob's death loot table, loot table seed and four
 * flags. Mob values arrive through loadEntityData, either from the static
 * GuiEntityEditor.nextMobStats buffer at construction or later from the editor. Until then, or
 * when the entity is not an EntityLiving, the tab shows only a message panel. After loading, each
 * text change or checkbox click rebuilds a full state packet and sends it to the server through
 * sendEntityData. The hasLoaded flag blocks editing and sending until server values are present,
 * so the defaults never overwrite the real mob.
 */
package com.galrator.mapgadgets.gui.entity;

import com.galrator.mapgadgets.MapGadgetsMod;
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
import net.minecraft.entity.EntityLiving;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

public class TabEntityEditorMobStats extends TabEntityEditor implements GuiPageButtonList.GuiResponder {

	/**
	 * Holds the tab background, the checkbox sprites at (176, 37) and the message panel at (176,
	 * 0).
	 */
	private static final ResourceLocation ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/entity_editor/mob_editor.png");
	
	/**
	 * Text field ids, passed back as the id argument of func_175319_a; they are a separate id
	 * space from the checkbox button ids below.
	 */
	private static final int TEXT_DEATH_LOOT_TABLE = 0;
	private static final int TEXT_DEATH_LOOT_TABLE_SEED = 1;
	
	/**
	 * Button ids compared against field_146127_k in actionPerformed.
	 */
	private static final int CHECKBOX_NO_AI = 0;
	private static final int CHECKBOX_INVISIBLE = 1;
	private static final int CHECKBOX_CAN_PICK_UP_LOOT = 2;
	private static final int CHECKBOX_PERSISTENCE = 3;
	
	private GuiTextField deathLootTable;
	private GuiTextField deathLootTableSeed;
	private GuiCheckbox noAICheckbox;
	private GuiCheckbox invisibleCheckbox;
	private GuiCheckbox pickUpLootCheckbox;
	private GuiCheckbox persistenceCheckbox;
	
	private final EntityLiving entityLiving;
	
	/**
	 * Latest values for the state that has no field on the client entity; they survive widget
	 * rebuilds and are what sendEntityData writes.
	 */
	private String deathLootTableValue = "";
	private long deathLootTableSeedValue = 0;
	private boolean noAI = false;
	private boolean persistenceRequired = false;
	
	/**
	 * Set only by loadEntityData; every input handler and sendEntityData checks it.
	 */
	private boolean hasLoaded = false; 

	public TabEntityEditorMobStats(GuiEntityEditor entityEditor) {
		super(entityEditor);
		// Only EntityLiving mobs have these stats; for other entities entityLiving stays null and
		// the tab only shows the mobs-only message.
		if(entityEditor.container.entity instanceof EntityLiving) {
			this.entityLiving = (EntityLiving)entityEditor.container.entity;
			
			// Data buffered before the tab existed is applied once, then cleared so a later tab
			// does not reuse it. At this point the widgets are still null, so only the value
			// fields are filled.
			if(GuiEntityEditor.nextMobStats != null) {
				this.loadEntityData(GuiEntityEditor.nextMobStats);
				GuiEntityEditor.nextMobStats = null;
			}
		} else {
			this.entityLiving = null;
		}
	}
	
	@Override
	public void initGui() {
		// Runs again on every rebuild. Each widget is recreated, but its previous text or check
		// state is copied over first, so edits survive. On the first build the stored values or
		// the entity's state are used instead.
		if(this.entityLiving != null) {
			// Centers the editor: for a width of 400 and an xSize of 176, guiX is (400 - 176) / 2
			// = 112.
			int guiX = (entityEditor.field_146294_l - entityEditor.getXSize()) / 2;
			int guiY = (entityEditor.field_146295_m - entityEditor.getYSize()) / 2;
			
			String oldText = this.deathLootTable == null ? this.deathLootTableValue : this.deathLootTable.func_146179_b();
			this.deathLootTable = new GuiTextField(TEXT_DEATH_LOOT_TABLE, entityEditor.getFontRenderer(), guiX + 15, guiY + 46, 140, 10);
			this.deathLootTable.func_175207_a(this);
			this.deathLootTable.func_146193_g(-1);
			this.deathLootTable.func_146204_h(-1);
			this.deathLootTable.func_146185_a(false);
			this.deathLootTable.func_146203_f(1000);
			this.deathLootTable.func_146180_a(oldText);
			oldText = this.deathLootTableSeed == null ? String.valueOf(this.deathLootTableSeedValue) : this.deathLootTableSeed.func_146179_b();
			this.deathLootTableSeed = new GuiTextField(TEXT_DEATH_LOOT_TABLE_SEED, entityEditor.getFontRenderer(), guiX + 15, guiY + 74, 140, 10);
			this.deathLootTableSeed.func_175207_a(this);
			// Accepts only an optional leading minus followed by digits, so partial input such as
			// "" or "-" can be typed. Parsing it is left to func_175319_a.
			this.deathLootTableSeed.func_175205_a((text) -> {return text.matches("-?\\d*");});
			this.deathLootTableSeed.func_146193_g(-1);
			this.deathLootTableSeed.func_146204_h(-1);
			this.deathLootTableSeed.func_146185_a(false);
			// A limit of 21 characters allows one more than Long.MIN_VALUE's 20, so out-of-range
			// numbers can be typed; func_175319_a clamps them.
			this.deathLootTableSeed.func_146203_f(21);
			this.deathLootTableSeed.func_146180_a(oldText);
			
			boolean wasChecked = this.noAICheckbox == null ? this.noAI : this.noAICheckbox.checked;
			this.noAICheckbox = entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_NO_AI, guiX + 12, guiY + 93, 176, 37, ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE));
			this.noAICheckbox.checked = wasChecked;
			wasChecked = this.invisibleCheckbox == null ? this.entityLiving.func_82150_aj() : this.invisibleCheckbox.checked;
			this.invisibleCheckbox = entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_INVISIBLE, guiX + 12, guiY + 111, 176, 37, ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE));
			this.invisibleCheckbox.checked = wasChecked;
			wasChecked = this.pickUpLootCheckbox == null ? this.entityLiving.func_98052_bS() : this.pickUpLootCheckbox.checked;
			this.pickUpLootCheckbox = entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_CAN_PICK_UP_LOOT, guiX + 86, guiY + 93, 176, 37, ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE));
			this.pickUpLootCheckbox.checked = wasChecked;
			wasChecked = this.persistenceCheckbox == null ? this.persistenceRequired : this.persistenceCheckbox.checked;
			this.persistenceCheckbox = entityEditor.func_189646_b(new GuiCheckbox(CHECKBOX_PERSISTENCE, guiX + 86, guiY + 111, 176, 37, ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE));
			this.persistenceCheckbox.checked = wasChecked;
		}
	}
	
	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		// Label positions are relative to the panel and sit just beside the text fields and
		// checkboxes placed in initGui.
		entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.deathLootTable"), 13, 33, MapGadgetsMod.COLOR_PURPLE);
		entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.deathLootTableSeed"), 13, 61, MapGadgetsMod.COLOR_PURPLE);
		entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.noAI"), 27, 94, MapGadgetsMod.COLOR_PURPLE);
		entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.invisible"), 27, 112, MapGadgetsMod.COLOR_PURPLE);
		entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.canPickUpLoot"), 101, 94, MapGadgetsMod.COLOR_PURPLE);
		entityEditor.getFontRenderer().func_78276_b(I18n.func_135052_a("gui.entity_editor.persistenceRequired"), 101, 112, MapGadgetsMod.COLOR_PURPLE);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		// Draws the whole panel from the top-left of the texture, at the same centered origin
		// initGui uses.
		entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE);
		
		int guiX = (entityEditor.field_146294_l - entityEditor.getXSize()) / 2;
		int guiY = (entityEditor.field_146295_m - entityEditor.getYSize()) / 2;
		
		entityEditor.func_73729_b(guiX, guiY, 0, 0, entityEditor.getXSize(), entityEditor.getYSize());
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		GlStateManager.func_179140_f();
		GlStateManager.func_179084_k();
		
		// The text fields are drawn only when they exist and hold loaded data; otherwise an 80x37
		// message panel shows why the tab is empty.
		if(this.hasLoaded && this.entityLiving != null) {
			this.deathLootTable.func_146194_f();
			this.deathLootTableSeed.func_146194_f();
		} else {
			GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
			entityEditor.field_146297_k.func_110434_K().func_110577_a(ENTITY_EDITOR_MOB_STATS_GUI_TEXTURE);
			
			entityEditor.func_73729_b(entityEditor.getGuiLeft() + 46, entityEditor.getGuiTop() + 63, 176, 0, 80, 37);
			
			String line1;
			String line2;
			
			if(this.entityLiving == null) {
				line1 = I18n.func_135052_a("gui.entity_editor.onlyMobs.line1");
				line2 = I18n.func_135052_a("gui.entity_editor.onlyMobs.line2");				
			} else {
				line1 = I18n.func_135052_a("gui.entity_editor.loading.line1");
				line2 = I18n.func_135052_a("gui.entity_editor.loading.line2");
			}
			entityEditor.getFontRenderer().func_78276_b(line1, entityEditor.getGuiLeft() + 86 - entityEditor.getFontRenderer().func_78256_a(line1) / 2, entityEditor.getGuiTop() + 71, MapGadgetsMod.COLOR_PURPLE);
			entityEditor.getFontRenderer().func_78276_b(line2, entityEditor.getGuiLeft() + 86 - entityEditor.getFontRenderer().func_78256_a(line2) / 2, entityEditor.getGuiTop() + 83, MapGadgetsMod.COLOR_PURPLE);
		}
	}

	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		if(this.hasLoaded && this.entityLiving != null) {
			// Returns true when either field takes the key. The short-circuit means the seed field
			// is not offered a key the loot table field already took.
			if(this.deathLootTable.func_146201_a(typedChar, keyCode) || this.deathLootTableSeed.func_146201_a(typedChar, keyCode)) {
				return true;
			}			
		}
		
		return false;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if(this.hasLoaded && this.entityLiving != null) {
			this.deathLootTable.func_146192_a(mouseX, mouseY, mouseButton);
			this.deathLootTableSeed.func_146192_a(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	public void actionPerformed(GuiButton button) throws IOException {
		// Toggles the matching checkbox and copies its state into a field or onto the entity. It
		// then sends the whole state, even for a button id that matched nothing.
		if(this.hasLoaded && this.entityLiving != null) {
			if(button.field_146127_k == CHECKBOX_NO_AI) {
				this.noAICheckbox.toggleCheckbox();
				this.noAI = this.noAICheckbox.checked;
			} else if(button.field_146127_k == CHECKBOX_INVISIBLE) {
				this.invisibleCheckbox.toggleCheckbox();
				this.entityLiving.func_82142_c(this.invisibleCheckbox.checked);
			} else if(button.field_146127_k == CHECKBOX_CAN_PICK_UP_LOOT) {
				this.pickUpLootCheckbox.toggleCheckbox();
				this.entityLiving.func_98053_h(this.pickUpLootCheckbox.checked);
			} else if(button.field_146127_k == CHECKBOX_PERSISTENCE) {
				this.persistenceCheckbox.toggleCheckbox();
				this.persistenceRequired = this.persistenceCheckbox.checked;
			}
			this.sendEntityData();
		}
	}

	@Override
	public void loadEntityData(PacketBuffer buff) {
		if(this.entityLiving != null) {
			// Read order is the loot table string (at most 1000 chars), the seed, pick-up-loot,
			// persistence and noAI. No invisibility value is read here, so the invisible checkbox
			// keeps the entity's current state.
			this.deathLootTableValue = buff.func_150789_c(1000);
			this.deathLootTableSeedValue = buff.readLong();
			this.entityLiving.func_98053_h(buff.readBoolean());
			this.persistenceRequired = buff.readBoolean();
			this.noAI = buff.readBoolean();
			// Widgets exist only after initGui. If they are still null, initGui later builds them
			// from the values just stored.
			if(this.deathLootTable != null) {
				this.deathLootTable.func_146180_a(this.deathLootTableValue);
				this.deathLootTableSeed.func_146180_a(String.valueOf(this.deathLootTableSeedValue));
				this.noAICheckbox.checked = this.noAI;
				this.invisibleCheckbox.checked = this.entityLiving.func_82150_aj();
				this.pickUpLootCheckbox.checked = this.entityLiving.func_98052_bS();
				this.persistenceCheckbox.checked = this.persistenceRequired;
			}
			this.hasLoaded = true;
		}
	}

	@Override
	public void func_175321_a(int id, boolean value) {
		
	}

	@Override
	public void func_175320_a(int id, float value) {
		
	}

	@Override
	public void func_175319_a(int id, String value) {
		if(this.hasLoaded && this.entityLiving != null) {
			// Text changes arrive with the field id; each change updates the stored value and
			// sends at once.
			if(id == TEXT_DEATH_LOOT_TABLE) {
				this.deathLootTableValue = value;
			} else if(id == TEXT_DEATH_LOOT_TABLE_SEED) {
				// An empty field or a lone minus sign means seed 0.
				this.deathLootTableSeedValue = 0;
				if(!value.isEmpty() && !value.equals("-")) {
					try {
						this.deathLootTableSeedValue = Long.parseLong(value);
					} catch(NumberFormatException e) {
						// A number that passes the validator but overflows long is clamped by its
						// sign: "99999999999999999999" becomes Long.MAX_VALUE.
						if(value.startsWith("-")) {
							this.deathLootTableSeedValue = Long.MIN_VALUE;
						} else {
							this.deathLootTableSeedValue = Long.MAX_VALUE;
						}
					}
				}
			}
			this.sendEntityData();
		}
		
	}
	
	private void sendEntityData() {
		if(this.hasLoaded && this.entityLiving != null) {
			// The packet names the sender by player UUID, split into two longs, and by dimension
			// id. The server is expected to read the fields in exactly this order.
			UUID playerUUID = this.entityEditor.field_146297_k.field_71439_g.func_110124_au();
			PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
			// The leading int selects the mob-stats handler in PacketHandlerServer.
			buff.writeInt(PacketHandlerServer.UPDATE_ENTITY_EDITOR_MOB_STATS);
			buff.writeInt(this.entityEditor.field_146297_k.field_71441_e.field_73011_w.getDimension());
			buff.writeLong(playerUUID.getMostSignificantBits());
			buff.writeLong(playerUUID.getLeastSignificantBits());
			// Write order after the header is the loot table, seed, noAI, invisible, pick-up-loot
			// and persistence. This differs from the order loadEntityData reads.
			buff.func_180714_a(this.deathLootTableValue);
			buff.writeLong(this.deathLootTableSeedValue);
			buff.writeBoolean(this.noAI);
			buff.writeBoolean(this.entityLiving.func_82150_aj());
			buff.writeBoolean(this.entityLiving.func_98052_bS());
			buff.writeBoolean(this.persistenceRequired);
			CToSMessage packet = new CToSMessage(buff);
			MapGadgetsMod.networkWrapper.sendToServer(packet);
		}
	}
	
}
