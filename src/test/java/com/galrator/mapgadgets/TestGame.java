package com.galrator.mapgadgets;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * The stand-in game that the job tests play, started once a test JVM through the launcher, in a
 * fresh game folder.
 */
public final class TestGame {
	
	private static Main game;
	
	private TestGame() {
	}
	
	public static synchronized Main get() throws Exception {
		if (game == null) {
			File gameDir = Files.createTempDirectory("mapgadgets").toFile();
			gameDir.deleteOnExit();
			game = new Main(gameDir);
		}
		return game;
	}
	
	/**
	 * Plays the commands in the launcher and returns what it printed.
	 */
	public static String run(String... commands) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String command : commands) {
			out.append(get().run(command));
		}
		return out.toString();
	}
	
	/**
	 * Summons an entity with the launcher and returns its entity id.
	 */
	public static int summon(String entityId) throws Exception {
		String out = run("summon " + entityId);
		return Integer.parseInt(out.substring(out.indexOf("as entity ") + 10).trim());
	}
	
	public static WorldServer world() {
		return FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
	}
	
	/**
	 * The logged-in player on the server.
	 */
	public static EntityPlayerMP player() {
		return FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v().get(0);
	}
	
	public static Entity serverEntity(int id) {
		return world().func_73045_a(id);
	}
	
	/**
	 * In an open editor whose first hotbar slot is at x y, fills the hotbar with sticks, 60 in the
	 * first slot and 64 in the others, puts 10 in the main grid's first slot (container index 0)
	 * at x mainY and shift-clicks them: four fit. Returns the screen, then empties the inventory.
	 */
	public static String shiftClickIntoAnAlmostFullHotbar(int x, int y, int mainY) throws Exception {
		for (int i = 1; i < 9; i++) {
			run("give minecraft:stick 64", "click " + x + " " + y, "click " + (x + 18 * i) + " " + y);
		}
		run("give minecraft:stick 10", "click " + x + " " + y, "click " + x + " " + mainY);
		String screen = run("give minecraft:stick 60", "click " + x + " " + mainY + " 0 shift", "screen");
		run("close");
		for (EntityPlayer player : new EntityPlayer[] {player(), Minecraft.func_71410_x().field_71439_g}) {
			for (int i = 0; i < 36; i++) {
				player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
			}
		}
		return screen;
	}
}
