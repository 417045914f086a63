// Stand-in for Minecraft, written for this project: a screen with buttons, taking mouse and keyboard events.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;
	private GuiButton selectedButton;
	private int eventButton = -1;

	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : this.field_146292_n) {
			button.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	protected <T extends GuiButton> T func_189646_b(T button) {
		this.field_146292_n.add(button);
		return button;
	}

	public void func_73876_c() {
	}

	public void func_146281_b() {
	}

	public boolean func_73868_f() {
		return true;
	}

	public void func_146276_q_() {
		this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -804253680);
	}

	protected void func_146285_a(ItemStack stack, int x, int y) {
		this.func_146283_a(stack.func_82840_a(this.field_146297_k.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL), x, y);
	}

	/**
	 * Draws each line of a tooltip beside the mouse.
	 */
	public void func_146283_a(List<String> lines, int x, int y) {
		for (int i = 0; i < lines.size(); i++) {
			this.field_146289_q.func_175063_a(lines.get(i), (float) (x + 12), (float) (y - 12 + i * 10), -1);
		}
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			this.field_146297_k.func_147108_a(null);
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (GuiButton button : new ArrayList<>(this.field_146292_n)) {
				if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
					this.selectedButton = button;
					button.func_146113_a(this.field_146297_k.func_147118_V());
					this.func_146284_a(button);
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (this.selectedButton != null && state == 0) {
			this.selectedButton.func_146118_a(mouseX, mouseY);
			this.selectedButton = null;
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/**
	 * Turns the window's current mouse event into a press, release or drag at screen coordinates.
	 */
	public void func_146274_d() throws IOException {
		int x = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
		int y = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		if (Mouse.getEventButtonState()) {
			this.eventButton = button;
			this.func_73864_a(x, y, button);
		} else if (button != -1) {
			this.eventButton = -1;
			this.func_146286_b(x, y, button);
		} else if (this.eventButton != -1) {
			this.func_146273_a(x, y, this.eventButton, 0L);
		}
	}

	public void func_146282_l() throws IOException {
		if (Keyboard.getEventKeyState()) {
			this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		}
	}

	public static boolean func_146272_n() {
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	/**
	 * Launcher entry point: the buttons on this screen.
	 */
	public List<GuiButton> buttons() {
		return this.field_146292_n;
	}
}
