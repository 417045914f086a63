// Stand-in for Minecraft, written for this project: a clickable button; its label is recorded when drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.init.SoundEvents;

public class GuiButton extends Gui {
	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146120_f;
	public int field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	/** drawButton: records the label. */
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		if (this.field_146125_m && this.field_146126_j != null && !this.field_146126_j.isEmpty()) {
			int color = !this.field_146124_l ? 0xA0A0A0 : this.isInside(mouseX, mouseY) ? 0xFFFFA0 : 0xE0E0E0;
			this.func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2,
					this.field_146129_i + (this.field_146121_g - 8) / 2, color);
		}
	}

	/** mousePressed: true when the button is enabled, visible and under the mouse. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return this.field_146124_l && this.field_146125_m && this.isInside(mouseX, mouseY);
	}

	/** mouseReleased. */
	public void func_146118_a(int mouseX, int mouseY) {
	}

	/** playPressSound: the click sound. */
	public void func_146113_a(SoundHandler soundHandler) {
		soundHandler.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
	}

	private boolean isInside(int mouseX, int mouseY) {
		return mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
				&& mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	}
}
