package com.galrator.mapgadgets;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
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
	 * Summons an entity with the launcher and returns its entity id.
	 */
	public static int summon(String entityId) throws Exception {
		String out = get().run("summon " + entityId);
		return Integer.parseInt(out.substring(out.indexOf("as entity ") + 10).trim());
	}
	
	public static WorldServer world() {
		return FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
	}
	
	public static Entity serverEntity(int id) {
		return world().func_73045_a(id);
	}
}
