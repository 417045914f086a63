// Stand-in for Minecraft, written for this project: the game window, playing the actions read from standard input.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
	/** LWJGL key codes of the characters a US keyboard types, by position in this string. */
	private static final String KEY_CHARS = "\0\0" + "1234567890-=\b\tqwertyuiop[]\r\0asdfghjkl;'`\0\\zxcvbnm,./\0*\0 ";

	private final MinecraftServer server;
	private final Minecraft mc;
	private final EntityPlayerMP player;
	private int mouseX;
	private int mouseY;

	public static void main(String[] args) throws Exception {
		// Only --gameDir is read, with run as the default; Minecraft's main parses many options
		// and defaults the game directory to the working directory.
		File gameDir = new File("run");
		for (int i = 0; i + 1 < args.length; i++) {
			if ("--gameDir".equals(args[i])) {
				gameDir = new File(args[i + 1]);
			}
		}
		Main game = new Main(gameDir);
		System.out.println("Logged in as Player (entity " + game.player.func_145782_y() + "). Type a command, one a line.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Commands come from standard input, one a line, in place of Minecraft's window and game
		// loop.
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				System.out.print(game.run(line.trim()));
				System.out.flush();
			}
		}
	}

	/** Launcher entry point: boots both sides, loads the mods, logs in the player (operator, creative, at 0 64 0). */
	public Main(File gameDir) throws Exception {
		Bootstrap.func_151354_b();
		this.server = new MinecraftServer();
		FMLCommonHandler.instance().handleServerAboutToStart(this.server);
		this.mc = new Minecraft();
		this.mc.field_71441_e = new WorldClient(0);
		Loader.instance().loadMods(gameDir, Side.CLIENT);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
		this.player = new EntityPlayerMP(this.server, this.server.func_71218_a(0), profile);
		new NetHandlerPlayServer(this.player);
		this.player.func_70012_b(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
		// The client player takes the server player's entity id so ids match on both sides; in
		// Minecraft the client gets it from the join packet.
		EntityPlayerSP clientPlayer = new EntityPlayerSP(this.mc, this.mc.field_71441_e, profile);
		clientPlayer.func_145769_d(this.player.func_145782_y());
		this.mc.field_71439_g = clientPlayer;
		this.mc.field_71441_e.func_72838_d(clientPlayer);
		this.server.func_184103_al().func_152605_a(profile);
		this.player.func_71033_a(GameType.CREATIVE);
		this.server.func_184103_al().func_72377_c(this.player);
		this.tick();
	}

	/** Launcher entry point: plays one command, ticks the game and returns what the player sees. */
	public String run(String command) {
		StringBuilder out = new StringBuilder();
		String[] args = command.split(" ");
		try {
			int ticks = this.execute(args, out);
			for (int i = 0; i < ticks; i++) {
				this.tick();
			}
		} catch (Exception e) {
			out.append("Error: ").append(e).append('\n');
		}
		for (String message : this.mc.field_71439_g.takeNewMessages()) {
			out.append("[CHAT] ").append(message).append('\n');
		}
		return out.toString();
	}

	private void tick() {
		this.server.func_71217_p();
		this.mc.func_71407_l();
		if (this.mc.field_71462_r != null) {
			// The open screen is drawn once a tick and its text is discarded; Minecraft draws
			// every frame.
			this.mc.field_71462_r.func_73863_a(this.mouseX, this.mouseY, 0.0F);
			this.mc.field_71466_p.takeDrawnStrings();
		}
	}

	/** Plays the command; returns how many ticks to run after it. */
	private int execute(String[] args, StringBuilder out) throws Exception {
		EntityPlayerSP client = this.mc.field_71439_g;
		WorldServer world = this.server.func_71218_a(0);
		GuiScreen screen = this.mc.field_71462_r;
		if (screen == null && Arrays.asList("click", "press", "release", "wheel", "type", "key", "screen").contains(args[0])) {
			throw new IllegalStateException("No screen is open");
		}
		switch (args[0]) {
			case "give": {
				ItemStack stack = new ItemStack(known(Item.field_150901_e.func_82594_a(new ResourceLocation(args[1])), "item", args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1);
				this.player.func_184611_a(EnumHand.MAIN_HAND, stack);
				out.append("Gave ").append(stack).append('\n');
				return 1;
			}
			case "summon": {
				Entity entity = known(EntityList.func_188429_b(new ResourceLocation(args[1]), world), "entity", args[1]);
				if (args.length > 4) {
					entity.func_70012_b(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]), 0.0F, 0.0F);
				} else {
					entity.func_70012_b(this.player.field_70165_t, this.player.field_70163_u, this.player.field_70161_v, 0.0F, 0.0F);
				}
				if (entity instanceof EntityLiving) {
					((EntityLiving) entity).func_180482_a(world.func_175649_E(new BlockPos(0, 64, 0)), null);
				}
				world.func_72838_d(entity);
				out.append("Summoned ").append(args[1]).append(" as entity ").append(entity.func_145782_y()).append('\n');
				return 1;
			}
			case "setblock":
				Block block = known(Block.field_149771_c.func_82594_a(new ResourceLocation(args[4])), "block", args[4]);
				world.func_175656_a(pos(args, 1), block.func_176223_P());
				out.append("Placed ").append(args[4]).append('\n');
				return 1;
			case "use":
			case "useon":
				for (EnumHand hand : EnumHand.values()) {
					// Each hand is played on the client, then directly on the server, where
					// Minecraft sends the use as a packet; only the client's result decides
					// whether the off hand is tried.
					EnumActionResult result = use(args, client, this.mc.field_71441_e, hand);
					use(args, this.player, world, hand);
					out.append(args[0]).append(' ').append(hand).append(": ").append(result).append('\n');
					if (result == EnumActionResult.SUCCESS) {
						break;
					}
				}
				return 1;
			case "hit": {
				int id = Integer.parseInt(args[1]);
				Entity target = entity(world, id);
				// Both sides attack at once; Minecraft's client sends the attack to the server as
				// a packet.
				client.func_71059_n(entity(this.mc.field_71441_e, id));
				this.player.func_71059_n(target);
				out.append("hit ").append(target).append('\n');
				return 1;
			}
			case "click": {
				int button = args.length > 3 ? Integer.parseInt(args[3]) : 0;
				Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, args.length > 4 && "shift".equals(args[4]));
				this.mouse(screen, Integer.parseInt(args[1]), Integer.parseInt(args[2]), button, true, 0);
				this.mouse(screen, this.mouseX, this.mouseY, button, false, 0);
				Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
				return 1;
			}
			case "press":
				this.mouse(screen, Integer.parseInt(args[1]), Integer.parseInt(args[2]), Mouse.isButtonDown(0) ? -1 : 0, true, 0);
				return 1;
			case "release":
				this.mouse(screen, this.mouseX, this.mouseY, 0, false, 0);
				return 1;
			case "wheel":
				this.mouse(screen, this.mouseX, this.mouseY, -1, false, Integer.parseInt(args[1]));
				this.mouse(screen, this.mouseX, this.mouseY, -1, false, 0);
				return 1;
			case "type":
				for (char c : String.join(" ", Arrays.copyOfRange(args, 1, args.length)).toCharArray()) {
					int key = KEY_CHARS.indexOf(Character.toLowerCase(c));
					Keyboard.setEvent(key < 0 ? 0 : key, c);
					this.mc.field_71462_r.func_146282_l();
					if (this.mc.field_71462_r == null) {
						break;
					}
				}
				return 1;
			case "key": {
				int key = Integer.parseInt(args[1]);
				Keyboard.setEvent(key, key < KEY_CHARS.length() && key > 1 ? KEY_CHARS.charAt(key) : '\0');
				screen.func_146282_l();
				return 1;
			}
			case "screen":
				this.printScreen(screen, out);
				return 0;
			case "close":
				if (screen instanceof GuiContainer) {
					client.func_71053_j();
				} else {
					this.mc.func_147108_a(null);
				}
				return 1;
			case "tick":
				return args.length > 1 ? Integer.parseInt(args[1]) : 1;
			case "data":
				out.append(this.data(args, world)).append('\n');
				return 0;
			case "swap": {
				ItemStack main = this.player.func_184614_ca();
				this.player.func_184611_a(EnumHand.MAIN_HAND, this.player.func_184592_cb());
				this.player.func_184611_a(EnumHand.OFF_HAND, main);
				return 1;
			}
			case "tp":
				this.player.func_70012_b(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), this.player.field_70177_z, this.player.field_70125_A);
				return 1;
			case "gamemode":
				this.player.func_71033_a(GameType.func_77142_a(args[1]));
				out.append("Game mode: ").append(this.player.gameType().func_77149_b()).append('\n');
				return 1;
			default:
				throw new IllegalArgumentException("Unknown command " + args[0]);
		}
	}

	/** One side's right click: on a block face (useon), an entity (use id) or the air (use). */
	private static EnumActionResult use(String[] args, EntityPlayer player, World world, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if ("useon".equals(args[0])) {
			BlockPos pos = pos(args, 1);
			EnumFacing facing = EnumFacing.func_176739_a(args[4]);
			return stack.func_190926_b() ? EnumActionResult.PASS : stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, 0.5F, 0.5F, 0.5F);
		}
		if (args.length > 1) {
			return player.func_190775_a(entity(world, Integer.parseInt(args[1])), hand);
		}
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
		if (!world.field_72995_K) {
			player.func_184611_a(hand, result.func_188398_b());
		}
		return result.func_188397_a();
	}

	private static <T> T known(T value, String kind, String id) {
		if (value == null) {
			throw new IllegalArgumentException("Unknown " + kind + " " + id);
		}
		return value;
	}

	private static BlockPos pos(String[] args, int start) {
		return new BlockPos(Integer.parseInt(args[start]), Integer.parseInt(args[start + 1]), Integer.parseInt(args[start + 2]));
	}

	private static Entity entity(World world, int id) {
		Entity entity = world.func_73045_a(id);
		if (entity == null) {
			throw new IllegalArgumentException("No entity " + id);
		}
		return entity;
	}

	private void mouse(GuiScreen screen, int x, int y, int button, boolean pressed, int wheel) throws Exception {
		this.mouseX = x;
		this.mouseY = y;
		Mouse.setEvent(button, pressed, x, this.mc.field_71440_d - y - 1, wheel);
		screen.func_146274_d();
	}

	private void printScreen(GuiScreen screen, StringBuilder out) {
		screen.func_73863_a(this.mouseX, this.mouseY, 0.0F);
		out.append("== ").append(screen.getClass().getSimpleName()).append(" (mouse at ").append(this.mouseX).append(' ').append(this.mouseY).append(")\n");
		for (String text : this.mc.field_71466_p.takeDrawnStrings()) {
			out.append(text).append('\n');
		}
		for (GuiButton button : screen.buttons()) {
			if (button.field_146125_m) {
				out.append("button ").append(button.field_146127_k).append(" at ").append(button.field_146128_h + button.field_146120_f / 2).append(' ').append(button.field_146129_i + button.field_146121_g / 2).append(button.field_146124_l ? "" : " (disabled)").append('\n');
			}
		}
		if (screen instanceof GuiContainer) {
			GuiContainer container = (GuiContainer) screen;
			for (Slot slot : container.field_147002_h.field_75151_b) {
				if (slot.func_75216_d()) {
					out.append("slot ").append(slot.field_75222_d).append(" at ").append(container.getGuiLeft() + slot.field_75223_e + 8).append(' ').append(container.getGuiTop() + slot.field_75221_f + 8).append(": ").append(slot.func_75211_c()).append('\n');
				}
			}
			out.append("cursor: ").append(this.mc.field_71439_g.field_71071_by.func_70445_o()).append('\n');
		}
	}

	private String data(String[] args, WorldServer world) {
		switch (args[1]) {
			case "entity":
				return entity(world, Integer.parseInt(args[2])).func_189511_e(new NBTTagCompound()).toString();
			case "hand":
				ItemStack stack = this.player.func_184614_ca();
				return stack.func_190926_b() ? "(empty hand)" : stack.func_77955_b(new NBTTagCompound()).toString();
			case "block":
				BlockPos pos = pos(args, 2);
				TileEntity tileEntity = world.func_175625_s(pos);
				String block = String.valueOf(world.func_180495_p(pos).func_177230_c().getRegistryName());
				return tileEntity == null ? block : block + " " + tileEntity.func_189515_b(new NBTTagCompound());
			default:
				throw new IllegalArgumentException("data entity <id> | data hand | data block <x> <y> <z>");
		}
	}
}
