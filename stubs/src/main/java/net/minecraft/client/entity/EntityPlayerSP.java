// Stand-in for Minecraft, written for this project: the client's player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayerSP extends EntityPlayer {
	private final Minecraft mc;
	private final List<String> chat = new ArrayList<>();
	private int permissionLevel;

	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile) {
		super(world, profile);
		this.mc = mc;
	}

	public void func_184839_n(int level) {
		this.permissionLevel = level;
	}

	@Override
	public boolean func_70003_b(int permissionLevel, String commandName) {
		return this.permissionLevel >= permissionLevel;
	}

	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		Object element = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, modGuiId, world, x, y, z);
		if (element instanceof GuiScreen) {
			this.mc.func_147108_a((GuiScreen) element);
		}
	}

	/** Closes the screen here and the open container on the server. */
	@Override
	public void func_71053_j() {
		// The server player is reached in-process; Minecraft sends a close-window packet instead.
		EntityPlayerMP serverPlayer = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(this.func_110124_au());
		if (serverPlayer != null) {
			serverPlayer.func_71128_l();
		}
		this.func_175159_q();
	}

	public void func_175159_q() {
		this.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		super.func_71053_j();
		this.mc.func_147108_a(null);
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		// Only the unformatted text is kept; Minecraft prints the component to the chat GUI.
		this.chat.add(component.func_150260_c());
	}

	/** Launcher entry point: the chat messages received since the last call. */
	public List<String> takeNewMessages() {
		List<String> messages = new ArrayList<>(this.chat);
		this.chat.clear();
		return messages;
	}
}
