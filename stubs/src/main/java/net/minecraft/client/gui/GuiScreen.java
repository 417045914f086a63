// Stand-in for Minecraft, written for this project: a screen with buttons.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.init.SoundEvents;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;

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

	/** drawDefaultBackground: no pixels are drawn. */
	public void func_146276_q_() {
	}

	/** Draws each line of a tooltip beside the mouse. */
	public void func_146283_a(List<String> lines, int x, int y) {
		for (int i = 0; i < lines.size(); i++) {
			// Lines sit 10 px apart; Minecraft adds 2 px after the first line and shifts the box
			// to stay on screen.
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
					this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
					this.func_146284_a(button);
				}
			}
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/** A press in the current mouse event becomes a click at screen coordinates; releases and drags do nothing. */
	public void func_146274_d() throws IOException {
		if (Mouse.getEventButtonState()) {
			int x = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
			int y = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
			this.func_73864_a(x, y, Mouse.getEventButton());
		}
	}

	public void func_146282_l() throws IOException {
		// Every key event reaches the key handler, releases too; Minecraft passes only presses and
		// characters with key code 0.
		this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	/** Launcher entry point: the buttons on this screen. */
	public List<GuiButton> buttons() {
		return this.field_146292_n;
	}
}
