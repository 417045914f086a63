/*
 * A 10 by 10 client-side button that keeps a checked flag and draws one of two texture cells that
 * sit side by side. Nothing here reacts to clicks, so the owning screen flips the flag through
 * toggleCheckbox or by writing the public field.
 */
package com.galrator.mapgadgets.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCheckbox extends GuiButton {
    private final int textureX;
    private final int textureY;
    private final ResourceLocation texture;
    public boolean checked = false;

    public GuiCheckbox(int buttonID, int x, int y, int textureX, int textureY, ResourceLocation texture) {
        super(buttonID, x, y, 10, 10, "");
        this.textureX = textureX;
        this.textureY = textureY;
        this.texture = texture;
    }

    public void toggleCheckbox() {
    	checked = !checked;
    }
    
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // Nothing is drawn while field_146125_m is false.
        if (this.field_146125_m) {	 
	        mc.func_110434_K().func_110577_a(texture);
	        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	        // The source x moves right by field_146120_f when checked: with textureX 20 and that
	        // field at 10, the unchecked box draws from x 20 and the checked one from x 30.
	        this.func_73729_b(this.field_146128_h, this.field_146129_i, this.textureX + (checked ? this.field_146120_f : 0), this.textureY, this.field_146120_f, this.field_146121_g);
        }
    }
}
