/*
 * Client screen for editing a villager, with a name field, invulnerable and infinite-trades
 * checkboxes, and arrow buttons that step a trade index held by ContainerTradeEditor. The
 * constructor arguments and the villager's names supply the starting values. Each user change is
 * sent to the server at once as a CToSMessage whose buffer starts with a message-type int and the
 * player's UUID. Name edits and invulnerable toggles share one message, so either change resends
 * both values.
 */
package com.galrator.mapgadgets.gui;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerTradeEditor;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiTradeEditor extends GuiContainer implements GuiPageButtonList.GuiResponder {
	
	private static final ResourceLocation TRADE_EDITOR_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/trade_editor.png");

	private ContainerTradeEditor container;
	
	private String originalVillagerName;
	private String originalCustomName;
	
    private boolean originalInvulnerable;
    private boolean originalInfiniteTrades;
	
	private GuiTextField name;
	
	private GuiCheckbox invulnerableCheckbox;
	private GuiCheckbox infiniteTradesCheckbox;
	
	private MerchantButton nextButton;
    private MerchantButton previousButton;

	/**
	 * A nonzero invulnerable or infiniteTrades argument means true; infiniteTrades is also passed
	 * to the container.
	 */
	public GuiTradeEditor(InventoryPlayer playerInventory, int villagerId, int infiniteTrades, int invulnerable) {
		super(new ContainerTradeEditor(playerInventory, villagerId, infiniteTrades));
		
		this.originalInvulnerable = invulnerable != 0;
		this.originalInfiniteTrades = infiniteTrades != 0;
		
		// The cast is valid because field_147002_h holds the ContainerTradeEditor passed to super
		// on the line above.
		this.container = (ContainerTradeEditor)this.field_147002_h;
		this.originalVillagerName = CommonGuiStuff.getOriginalEntityName(container.villager);
		// If this custom name is empty, the name field starts with the villager's original name
		// instead (see func_73866_w_).
		this.originalCustomName = container.villager.func_95999_t();
	}
	
	@Override
    public void func_73866_w_() {
		// Rebuilds all widgets on each call; on a repeated call, the checkbox states and typed
		// name are taken from the old widgets, so edits are not reset to the original values.
		super.func_73866_w_();
		
		// Turned back off in func_146281_b when the screen closes.
		Keyboard.enableRepeatEvents(true);
		
        // Centres the panel, e.g. a 427-pixel-wide screen with a 176-pixel panel gives guiX = (427
        // - 176) / 2 = 125.
        int guiX = (this.field_146294_l - this.field_146999_f) / 2;
        int guiY = (this.field_146295_m -  this.field_147000_g) / 2;
        
        this.nextButton = this.func_189646_b(new GuiTradeEditor.MerchantButton(1, guiX + 147, guiY + 51, true));
        this.previousButton = this.func_189646_b(new GuiTradeEditor.MerchantButton(2, guiX + 17, guiY + 51, false));
        // These are only starting states; func_73876_c recomputes both flags every tick from the
        // selected index.
        this.nextButton.field_146124_l = true;
        this.previousButton.field_146124_l = false;
		
        boolean invulnerable = this.originalInvulnerable;
        if(this.invulnerableCheckbox != null) {
        	invulnerable = invulnerableCheckbox.checked;
        }
        
        this.invulnerableCheckbox = this.func_189646_b(new GuiCheckbox(3, guiX + 14, guiY + 24, 176, 38, TRADE_EDITOR_GUI_TEXTURE));
		this.invulnerableCheckbox.checked = invulnerable;
		
        boolean infiniteTrades = this.originalInfiniteTrades;
        if(this.infiniteTradesCheckbox != null) {
        	infiniteTrades = infiniteTradesCheckbox.checked;
        }
        
        this.infiniteTradesCheckbox = this.func_189646_b(new GuiCheckbox(4, guiX + 14, guiY + 37, 176, 38, TRADE_EDITOR_GUI_TEXTURE));
		this.infiniteTradesCheckbox.checked = infiniteTrades;
		
		// An empty custom name means the villager has none, so the field shows its original name.
		String oldName = this.originalCustomName.isEmpty() ? this.originalVillagerName : this.originalCustomName;
		if(this.name != null) {
			oldName = name.func_146179_b();
		}
		
		this.name = new GuiTextField(0, this.field_146289_q, guiX + 16, guiY + 10, 140, 10);
		this.name.func_146193_g(-1);
		this.name.func_146204_h(-1);
		this.name.func_146185_a(false);
		// The name is capped at 45 characters.
		this.name.func_146203_f(45);
		this.name.func_146180_a(oldName);
		// Registers this screen as responder, so every text change calls func_175319_a and sends a
		// name packet.
		this.name.func_175207_a(this);
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		Keyboard.enableRepeatEvents(false);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.invulnerable"), 29, 26, MapGadgetsMod.COLOR_PURPLE);
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.trade_editor.infiniteTrades"), 29, 38, MapGadgetsMod.COLOR_PURPLE);
		
		// Shows the selected trade index as a plain number next to the arrow buttons.
		this.field_146289_q.func_78276_b(String.valueOf(this.container.getSelectedRecipe()), 160, 57, MapGadgetsMod.COLOR_PURPLE);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TRADE_EDITOR_GUI_TEXTURE);
        int guiX = (this.field_146294_l - this.field_146999_f) / 2;
        int guiY = (this.field_146295_m -  this.field_147000_g) / 2;
        this.func_73729_b(guiX, guiY, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	@Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
		
		// Turns off GL lighting and blending left on by earlier drawing, before the text field is
		// drawn.
		GlStateManager.func_179140_f();
    	GlStateManager.func_179084_k();
		
		this.name.func_146194_f();
	}
	
	@Override
	public void func_73876_c() {
		super.func_73876_c();
		
		// Bounds the index: previous is disabled at 0 and next at 1000, so the buttons never move
		// the index past that range.
		this.previousButton.field_146124_l = this.container.getSelectedRecipe() > 0;
        this.nextButton.field_146124_l = this.container.getSelectedRecipe() < 1000;
	}
	
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		
		// The index changes locally first, then updateTradeIndex sends the new value to the
		// server.
		if(button == this.nextButton) {
			this.container.setSelectedRecipe(this.container.getSelectedRecipe() + 1);
			this.updateTradeIndex();
		} else if (button == this.previousButton) {
			this.container.setSelectedRecipe(this.container.getSelectedRecipe() - 1);
			this.updateTradeIndex();
		} else if (button == this.invulnerableCheckbox) {
        	// The checkbox must toggle before the packet is built, because the packet reads the
        	// checked field.
        	this.invulnerableCheckbox.toggleCheckbox();
    		this.updateNameAndInvulnerable();
		} else if (button == this.infiniteTradesCheckbox) {
			this.infiniteTradesCheckbox.toggleCheckbox();
			this.updateInfiniteTrades();
		}
		
    }
	
	@Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// The name field gets each key first; only keys it does not consume reach the default
		// handling in super.
		if (!this.name.func_146201_a(typedChar, keyCode)) {
            super.func_73869_a(typedChar, keyCode);
		}
    }
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		this.name.func_146192_a(mouseX, mouseY, mouseButton);
	}
	
	/**
	 * Only text changes from the name field matter; the boolean and float responder callbacks do
	 * nothing.
	 */
	@Override
	public void func_175321_a(int id, boolean value) {
		
	}
	
	@Override
	public void func_175320_a(int id, float value) {
		
	}
	
	@Override
	public void func_175319_a(int id, String value) {
		this.updateNameAndInvulnerable();
	}
	
    private void updateNameAndInvulnerable() {
    	UUID playerUUID = this.field_146297_k.field_71439_g.func_110124_au();
		// Packet layout is: type int, UUID most and least significant longs, dimension int,
		// invulnerable boolean, then name string. Reordering these writes changes what the
		// receiver reads.
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());

		// Message type: update invulnerable and name
		buff.writeInt(PacketHandlerServer.UPDATE_VILLAGER_NAME_INVULNERABLE);
		buff.writeLong(playerUUID.getMostSignificantBits());
		buff.writeLong(playerUUID.getLeastSignificantBits());
		buff.writeInt(this.field_146297_k.field_71441_e.field_73011_w.getDimension());
		buff.writeBoolean(this.invulnerableCheckbox.checked);
		
		String customNameTag = name.func_146179_b();
		// If the field still holds the villager's original name, an empty tag is sent, so an
		// untouched default name is not stored as a custom name.
		if(customNameTag.equals(this.originalVillagerName)) {
			customNameTag = "";
		}
		
		buff.func_180714_a(customNameTag);
		
		CToSMessage packet = new CToSMessage(buff);
		MapGadgetsMod.networkWrapper.sendToServer(packet);
    }
	
    private void updateInfiniteTrades() {
    	UUID playerUUID = this.field_146297_k.field_71439_g.func_110124_au();
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());

		// Message type: update infinite trades
		buff.writeInt(PacketHandlerServer.UPDATE_VILLAGER_INFINITE_TRADES);
		buff.writeLong(playerUUID.getMostSignificantBits());
		buff.writeLong(playerUUID.getLeastSignificantBits());
		// Unlike the name packet, this one has no dimension int: just type, UUID and the boolean.
		buff.writeBoolean(this.infiniteTradesCheckbox.checked);
		
		CToSMessage packet = new CToSMessage(buff);
		MapGadgetsMod.networkWrapper.sendToServer(packet);
    }
    
    private void updateTradeIndex() {
		UUID playerUUID = this.field_146297_k.field_71439_g.func_110124_au();
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());

		// Message type: update trade index
		buff.writeInt(PacketHandlerServer.UPDATE_VILLAGER_TRADE_INDEX);
		buff.writeLong(playerUUID.getMostSignificantBits());
		buff.writeLong(playerUUID.getLeastSignificantBits());
		// Sends the index already updated in the container by func_146284_a.
		buff.writeInt(this.container.getSelectedRecipe());
		
		CToSMessage packet = new CToSMessage(buff);
		MapGadgetsMod.networkWrapper.sendToServer(packet);
	}
	
	@SideOnly(Side.CLIENT)
    static class MerchantButton extends GuiButton {
        private final boolean forward;

        public MerchantButton(int buttonID, int x, int y, boolean isForward) {
            // The 12-by-19 size is also the step used to find each sprite in the texture.
            super(buttonID, x, y, 12, 19, "");
            this.forward = isForward;
        }

        /**
         * Draws this button to the screen.
         */
        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
            if (this.field_146125_m) {
            	mc.func_110434_K().func_110577_a(GuiTradeEditor.TRADE_EDITOR_GUI_TEXTURE);
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                boolean hovered = mouseX >= this.field_146128_h
                		&& mouseY >= this.field_146129_i 
                		&& mouseX < this.field_146128_h + this.field_146120_f
                		&& mouseY < this.field_146129_i + this.field_146121_g;
                int textureY = 0;
                int textureX = 176;

                // Columns start at x 176, and disabled wins over hovered. A disabled previous
                // button draws from x 176 + 2 * 12 = 200, y 19; a hovered next button draws from x
                // 188, y 0.
                if (!this.field_146124_l) {
                    textureX += this.field_146120_f * 2;
                } else if (hovered) {
                    textureX += this.field_146120_f;
                }

                if (!this.forward) {
                    textureY += this.field_146121_g;
                }

                this.func_73729_b(this.field_146128_h, this.field_146129_i, textureX, textureY, this.field_146120_f, this.field_146121_g);
            }
        }
    }
}
