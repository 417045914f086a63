// Stand-in for Minecraft, written for this project: the server's player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	private int currentWindowId;
	private ItemStack lastSentCursor = ItemStack.field_190927_a;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
		super(world, profile);
		this.field_71133_b = server;
		this.field_71069_bz.func_75132_a(this);
	}

	@Override
	public boolean func_70003_b(int permissionLevel, String commandName) {
		// Ignores both arguments, so any op passes every level; the game compares the op's level
		// with the one asked for.
		return this.field_71133_b.func_184103_al().func_152596_g(this.func_146103_bH());
	}

	@Override
	public void func_71033_a(GameType type) {
		super.func_71033_a(type);
		EntityPlayerSP client = this.client();
		if (client != null) {
			client.func_71033_a(type);
		}
	}

	/** The client's player, if it is this player (the one connection). */
	private EntityPlayerSP client() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP player = mc == null ? null : mc.field_71439_g;
		return player != null && player.func_110124_au().equals(this.func_110124_au()) ? player : null;
	}

	/** Also sends changed containers, cursor and operator status to the client. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.field_71069_bz.func_75142_b();
		if (this.field_71070_bA != this.field_71069_bz) {
			if (!this.field_71070_bA.func_75145_c(this)) {
				this.func_71053_j();
			} else {
				this.field_71070_bA.func_75142_b();
			}
		}
		EntityPlayerSP client = this.client();
		if (client != null) {
			ItemStack cursor = this.field_71071_by.func_70445_o();
			if (!ItemStack.func_77989_b(cursor, this.lastSentCursor)) {
				this.lastSentCursor = cursor.func_77946_l();
				client.field_71071_by.func_70437_b(cursor.func_77946_l());
			}
			client.func_184839_n(this.func_70003_b(2, "") ? 2 : 0);
			client.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
		}
	}

	@Override
	public void func_71111_a(Container container, int slotIndex, ItemStack stack) {
		EntityPlayerSP client = this.client();
		if (client == null) {
			return;
		}
		if (container == this.field_71069_bz) {
			client.field_71069_bz.func_75141_a(slotIndex, stack);
		} else if (client.field_71070_bA.field_75152_c == container.field_75152_c && slotIndex < client.field_71070_bA.field_75151_b.size()) {
			client.field_71070_bA.func_75141_a(slotIndex, stack);
		}
	}

	/** Forge: the server element becomes the open container; on its next tick the client shows its element and gets the slots. */
	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		Object element = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
		if (!(element instanceof Container)) {
			return;
		}
		this.func_71128_l();
		this.currentWindowId = this.currentWindowId % 100 + 1;
		Container container = (Container) element;
		container.field_75152_c = this.currentWindowId;
		this.field_71070_bA = container;
		container.func_75132_a(this);
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP client = this.client();
		if (client != null) {
			mc.func_152344_a(() -> {
				client.openGui(mod, modGuiId, mc.field_71441_e, x, y, z);
				if (client.field_71070_bA != client.field_71069_bz) {
					client.field_71070_bA.field_75152_c = container.field_75152_c;
					for (int i = 0; i < container.field_75151_b.size() && i < client.field_71070_bA.field_75151_b.size(); i++) {
						client.field_71070_bA.func_75141_a(i, container.func_75139_a(i).func_75211_c().func_77946_l());
					}
				}
			});
		}
	}

	/** Closes the open container on this side only. */
	public void func_71128_l() {
		this.field_71070_bA.func_75134_a(this);
		this.field_71070_bA = this.field_71069_bz;
	}

	@Override
	public void func_71053_j() {
		this.func_71128_l();
		EntityPlayerSP client = this.client();
		if (client != null) {
			client.func_175159_q();
		}
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		// Reaches only the local client's own player; the game sends every player a chat packet.
		EntityPlayerSP client = this.client();
		if (client != null) {
			client.func_145747_a(component);
		}
	}
}
