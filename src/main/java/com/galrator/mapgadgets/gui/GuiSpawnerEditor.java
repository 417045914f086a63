/*
 * A container screen for editing a mob spawner's seven numeric settings through digit-only text
 * fields. Settings arrive as a PacketBuffer, either before the screen exists through the static
 * nextSpawnerStats slot, which the constructor consumes, or later through loadSpawnerStats. Until
 * one of those loads, the fields are not drawn, clicked or typed into, and a loading panel is
 * shown instead. On close, a loaded screen turns each field into a short and sends the values,
 * tagged with the player's UUID, dimension and position, back to the server.
 */
package com.galrator.mapgadgets.gui;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerSpawnerEditor;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Keyboard;

public class GuiSpawnerEditor extends GuiContainer {

    private static final ResourceLocation SPAWNER_EDITOR_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/spawner_editor.png");
    /**
     * Hand-off slot for settings that arrive before this screen is built; the constructor applies
     * it and clears it, so one buffer is applied only once.
     */
    public static PacketBuffer nextSpawnerStats;
    
    private ContainerSpawnerEditor container;
    private BlockPos spawnerPos;
    /**
     * Gates drawing, input and the send on close, so values never received from the server are not
     * written back.
     */
    private boolean hasLoaded = false;
    private GuiTextField spawnCount;
    private GuiTextField maxNearby;
    private GuiTextField spawnRange;
    private GuiTextField playerRange;
    private GuiTextField delay;
    private GuiTextField minDelay;
    private GuiTextField maxDelay;

    
    public GuiSpawnerEditor(InventoryPlayer inventory, int x, int y, int z) {
        super(new ContainerSpawnerEditor(inventory, x, y, z));
        // Screen size 216 by 195, which is also the region the background copies from the texture.
        this.field_146999_f = 216;
        this.field_147000_g = 195;
        this.container = (ContainerSpawnerEditor)this.field_147002_h;
        this.spawnerPos = new BlockPos(x, y, z);
        // At this point the text fields are still null, so loadSpawnerStats only fills the
        // container and sets hasLoaded; the field text is taken from the container later, when
        // init runs.
        if(nextSpawnerStats != null) {
        	loadSpawnerStats(nextSpawnerStats);
        	nextSpawnerStats = null;
        }
    }
    
    /**
     * Rebuilds all seven fields each time the screen is initialised, placing them relative to the
     * centred panel.
     */
    public void func_73866_w_() {
    	super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
    	// Centres the panel: on a screen 427 wide, guiX is (427 - 216) / 2 = 105.
    	int guiX = (this.field_146294_l - this.field_146999_f) / 2;
        int guiY = (this.field_146295_m - this.field_147000_g) / 2;
        
        // A field that already exists keeps its typed text across a rebuild; the container's value
        // is used only the first time.
        String oldText = this.spawnCount == null ? String.valueOf(this.container.spawnCount) : this.spawnCount.func_146179_b();
        this.spawnCount = new GuiTextField(0, this.field_146289_q, guiX + 73, guiY + 23, 21, 10);
        this.spawnCount.func_146193_g(-1);
        this.spawnCount.func_146204_h(-1);
        // The predicate admits only runs of digits, including the empty string, so no sign or
        // spaces can be entered and the parse in getShort sees digits only.
        this.spawnCount.func_175205_a(text -> text.matches("\\d*"));
        this.spawnCount.func_146185_a(false);
        this.spawnCount.func_146203_f(2);
        this.spawnCount.func_146180_a(oldText);

        oldText = this.maxNearby == null ? String.valueOf(this.container.maxNearbyEntities) : this.maxNearby.func_146179_b();
        this.maxNearby = new GuiTextField(0, this.field_146289_q, guiX + 73, guiY + 57, 21, 10);
        this.maxNearby.func_146193_g(-1);
        this.maxNearby.func_146204_h(-1);
        this.maxNearby.func_175205_a(text -> text.matches("\\d*"));
        this.maxNearby.func_146185_a(false);
        this.maxNearby.func_146203_f(2);
        this.maxNearby.func_146180_a(oldText);
        
        oldText = this.spawnRange == null ? String.valueOf(this.container.spawnRange) : this.spawnRange.func_146179_b();
        this.spawnRange = new GuiTextField(0, this.field_146289_q, guiX + 145, guiY + 23, 27, 10);
        this.spawnRange.func_146193_g(-1);
        this.spawnRange.func_146204_h(-1);
        this.spawnRange.func_175205_a(text -> text.matches("\\d*"));
        this.spawnRange.func_146185_a(false);
        this.spawnRange.func_146203_f(3);
        this.spawnRange.func_146180_a(oldText);

        oldText = this.playerRange == null ? String.valueOf(this.container.requiredPlayerRange) : this.playerRange.func_146179_b();
        this.playerRange = new GuiTextField(0, this.field_146289_q, guiX + 145, guiY + 57, 27, 10);
        this.playerRange.func_146193_g(-1);
        this.playerRange.func_146204_h(-1);
        this.playerRange.func_175205_a(text -> text.matches("\\d*"));
        this.playerRange.func_146185_a(false);
        this.playerRange.func_146203_f(3);
        this.playerRange.func_146180_a(oldText);
        
        oldText = this.delay == null ? String.valueOf(this.container.delay) : this.delay.func_146179_b();
        this.delay = new GuiTextField(0, this.field_146289_q, guiX + 30, guiY + 91, 38, 10);
        this.delay.func_146193_g(-1);
        this.delay.func_146204_h(-1);
        this.delay.func_175205_a(text -> text.matches("\\d*"));
        this.delay.func_146185_a(false);
        this.delay.func_146203_f(5);
        this.delay.func_146180_a(oldText);
        
        oldText = this.minDelay == null ? String.valueOf(this.container.minDelay) : this.minDelay.func_146179_b();
        this.minDelay = new GuiTextField(0, this.field_146289_q, guiX + 89, guiY + 91, 38, 10);
        this.minDelay.func_146193_g(-1);
        this.minDelay.func_146204_h(-1);
        this.minDelay.func_175205_a(text -> text.matches("\\d*"));
        this.minDelay.func_146185_a(false);
        this.minDelay.func_146203_f(5);
        this.minDelay.func_146180_a(oldText);        

        oldText = this.maxDelay == null ? String.valueOf(this.container.maxDelay) : this.maxDelay.func_146179_b();
        this.maxDelay = new GuiTextField(0, this.field_146289_q, guiX + 149, guiY + 91, 38, 10);
        this.maxDelay.func_146193_g(-1);
        this.maxDelay.func_146204_h(-1);
        this.maxDelay.func_175205_a(text -> text.matches("\\d*"));
        this.maxDelay.func_146185_a(false);
        this.maxDelay.func_146203_f(5);
        this.maxDelay.func_146180_a(oldText);
    }
    
    /**
     * Runs as the screen closes; the settings are sent once, here, rather than on each edit.
     */
    public void func_146281_b() {
    	super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
        //If it's loaded, then send the spawner stats back to the server
        if(this.hasLoaded) {
        	sendSpawnerStatsToServer();
        }
    }
    
    /**
     * Labels are drawn in panel-local coordinates, so no guiX or guiY offset is added.
     */
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.spawnPotentials"), 11, 10, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.spawnCount"), 71, 10, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.spawnRange"), 143, 10, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.maxNearbyEntities"), 71, 44, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.requiredPlayerRange"), 143, 44, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.delay"), 28, 78, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.minSpawnDelay"), 87, 78, MapGadgetsMod.COLOR_PURPLE);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.maxSpawnDelay"), 147, 78, MapGadgetsMod.COLOR_PURPLE);

        // While nothing is loaded, a 119 by 37 panel copied from row 194 of the same texture is
        // drawn over the field area with a loading message.
        if(!this.hasLoaded) {
        	GlStateManager.func_179140_f();
        	GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        	this.field_146297_k.func_110434_K().func_110577_a(SPAWNER_EDITOR_GUI_TEXTURE);
        	int startX = 66;
        	int startY = 25;
        	this.func_73729_b(startX, startY, 0, 194, 119, 37);
        	this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.spawner_editor.loading"), startX + 5, startY + 13, MapGadgetsMod.COLOR_PURPLE);
        }
    }

    /**
     * Draws the whole 216 by 195 panel from the top-left of the texture, centred the same way as
     * the fields.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(SPAWNER_EDITOR_GUI_TEXTURE);
        int guiX = (this.field_146294_l - this.field_146999_f) / 2;
        int guiY = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(guiX, guiY, 0, 0, this.field_146999_f, this.field_147000_g);
    }
    
    /**
     * The text fields are drawn after super so they sit on top of the panel, and only once
     * settings have loaded; func_191948_b is called last.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if(this.hasLoaded) {
        	GlStateManager.func_179140_f();
        	GlStateManager.func_179084_k();
        	this.spawnCount.func_146194_f();
        	this.maxNearby.func_146194_f();
        	this.spawnRange.func_146194_f();
        	this.playerRange.func_146194_f();
        	this.delay.func_146194_f();
        	this.minDelay.func_146194_f();
        	this.maxDelay.func_146194_f();
        }
        func_191948_b(mouseX, mouseY);
    }
    
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    		// Reads as !hasLoaded || (none of the fields took the key): before loading every key
    		// goes to super, and after loading the fields are offered the key in order, stopping
    		// at the first that takes it, so super sees only keys no field consumed.
    		if(!this.hasLoaded || !this.spawnCount.func_146201_a(typedChar, keyCode) &&
	    				!this.maxNearby.func_146201_a(typedChar, keyCode) &&
	    				!this.spawnRange.func_146201_a(typedChar, keyCode) &&
	    				!this.playerRange.func_146201_a(typedChar, keyCode) &&
	    				!this.delay.func_146201_a(typedChar, keyCode) &&
	    				!this.minDelay.func_146201_a(typedChar, keyCode) &&
	    				!this.maxDelay.func_146201_a(typedChar, keyCode)) {
	            super.func_73869_a(typedChar, keyCode);
	        }
	}

	/**
	 * super handles the click first, then every field is offered it, with no stop after the first.
	 */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
	    super.func_73864_a(mouseX, mouseY, mouseButton);
	    if(this.hasLoaded) {
		    this.spawnCount.func_146192_a(mouseX, mouseY, mouseButton);
		    this.maxNearby.func_146192_a(mouseX, mouseY, mouseButton);
		    this.spawnRange.func_146192_a(mouseX, mouseY, mouseButton);
		    this.playerRange.func_146192_a(mouseX, mouseY, mouseButton);
		    this.delay.func_146192_a(mouseX, mouseY, mouseButton);
		    this.minDelay.func_146192_a(mouseX, mouseY, mouseButton);
		    this.maxDelay.func_146192_a(mouseX, mouseY, mouseButton);
	    }
	}
	
	/**
	 * The container parses the buffer and holds the values; the fields are refreshed from it only
	 * if init has already built them, which is why the constructor path can call this with null
	 * fields.
	 */
	public void loadSpawnerStats(PacketBuffer buff) {
    	this.container.loadSpawnerStats(buff);
    	if(this.spawnCount != null) {
	        this.spawnCount.func_146180_a(String.valueOf(this.container.spawnCount));
	        this.maxNearby.func_146180_a(String.valueOf(this.container.maxNearbyEntities));
	        this.spawnRange.func_146180_a(String.valueOf(this.container.spawnRange));
	        this.playerRange.func_146180_a(String.valueOf(this.container.requiredPlayerRange));
	        this.delay.func_146180_a(String.valueOf(this.container.delay));
	        this.minDelay.func_146180_a(String.valueOf(this.container.minDelay));
	        this.maxDelay.func_146180_a(String.valueOf(this.container.maxDelay));
    	}
        this.hasLoaded = true;
	}
	
	/**
	 * Packet layout, which the server must read in this order: message id int, UUID as two longs,
	 * dimension int, spawner position, then seven shorts for spawn count, max nearby, spawn range,
	 * player range, delay, min delay and max delay.
	 */
	private void sendSpawnerStatsToServer() {
		UUID playerUUID = this.field_146297_k.field_71439_g.func_110124_au();
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		buff.writeInt(PacketHandlerServer.UPDATE_SPAWNER_STATS);
		buff.writeLong(playerUUID.getMostSignificantBits());
		buff.writeLong(playerUUID.getLeastSignificantBits());
		buff.writeInt(this.field_146297_k.field_71441_e.field_73011_w.getDimension());
		buff.func_179255_a(this.spawnerPos);
		buff.writeShort(getShort(this.spawnCount));
		buff.writeShort(getShort(this.maxNearby));
		buff.writeShort(getShort(this.spawnRange));
		buff.writeShort(getShort(this.playerRange));
		buff.writeShort(getShort(this.delay));
		buff.writeShort(getShort(this.minDelay));
		buff.writeShort(getShort(this.maxDelay));
		CToSMessage packet = new CToSMessage(buff);
		MapGadgetsMod.networkWrapper.sendToServer(packet);
	}

	/**
	 * Empty text gives 0. Other text is parsed and limited to 0 through Short.MAX_VALUE before the
	 * cast, so the cast cannot wrap: "40000" becomes 32767.
	 */
	private short getShort(GuiTextField textField) {
		String valueText = textField.func_146179_b();
		short value = 0;
		if(!valueText.isEmpty()) {
			try {
				int intValue = Integer.parseInt(valueText);
				intValue = MathHelper.func_76125_a(intValue, 0, Short.MAX_VALUE);
				value = (short)intValue;
			} catch (NumberFormatException e) {
				MapGadgetsMod.logger.warn("Caught execption while trying to parse a spawner stat: ", e);
			}
		}
		return value;
	}
}
