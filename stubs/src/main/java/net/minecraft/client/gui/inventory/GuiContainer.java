// Stand-in for Minecraft, written for this project: a screen over a container.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;
	private Slot hoveredSlot;

	public GuiContainer(Container container) {
		this.field_147002_h = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.hoveredSlot = this.getSlotAtPosition(mouseX, mouseY);
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b((float) this.field_147003_i, (float) this.field_147009_r, 0.0F);
		this.func_146979_b(mouseX, mouseY);
		GlStateManager.func_179121_F();
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	protected void func_191948_b(int mouseX, int mouseY) {
		if (this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && this.hoveredSlot != null && this.hoveredSlot.func_75216_d()) {
			// The normal tooltip flag is fixed and the lines go out uncoloured; Minecraft follows
			// the advanced-tooltips setting and colours them.
			this.func_146283_a(this.hoveredSlot.func_75211_c().func_82840_a(this.field_146297_k.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL), mouseX, mouseY);
		}
	}

	private Slot getSlotAtPosition(int x, int y) {
		for (Slot slot : this.field_147002_h.field_75151_b) {
			int left = this.field_147003_i + slot.field_75223_e;
			int top = this.field_147009_r + slot.field_75221_f;
			if (slot.func_111238_b() && x >= left - 1 && x < left + 17 && y >= top - 1 && y < top + 17) {
				return slot;
			}
		}
		return null;
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		Slot slot = this.getSlotAtPosition(mouseX, mouseY);
		// A click away from every slot is dropped; Minecraft throws the held stack on a click
		// outside the window.
		if (slot == null || mouseButton != 0 && mouseButton != 1) {
			return;
		}
		// The click runs on this container, then on the server's open container of the same window.
		boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
		ClickType type = shift ? ClickType.QUICK_MOVE : ClickType.PICKUP;
		this.field_147002_h.func_184996_a(slot.field_75222_d, mouseButton, type, this.field_146297_k.field_71439_g);
		EntityPlayerMP serverPlayer = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(this.field_146297_k.field_71439_g.func_110124_au());
		if (serverPlayer != null && serverPlayer.field_71070_bA.field_75152_c == this.field_147002_h.field_75152_c) {
			serverPlayer.field_71070_bA.func_184996_a(slot.field_75222_d, mouseButton, type, serverPlayer);
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// E stands in for the inventory key binding; hotbar number keys and the drop key are
		// ignored here, unlike Minecraft.
		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_E) {
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}

	@Override
	public void func_146281_b() {
		this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
	}

	public int getGuiLeft() {
		return this.field_147003_i;
	}

	public int getGuiTop() {
		return this.field_147009_r;
	}

	public int getXSize() {
		return this.field_146999_f;
	}

	public int getYSize() {
		return this.field_147000_g;
	}
}
