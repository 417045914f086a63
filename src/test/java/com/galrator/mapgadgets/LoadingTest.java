/*
 * Starts a game in a temporary folder and checks that the mod loads without logged errors,
 * registers its ten items and its block, writes its config and reads a changed value back, carries
 * messages both ways and opens a gadget's screen. A Log4j appender collects every message at ERROR
 * or above into a list before the game starts, so problems during loading are caught. The same
 * list is checked again at the end, so the later steps must log no errors either.
 */
package com.galrator.mapgadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galrator.mapgadgets.blocks.BlockTinySpawner;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.SToCMessage;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mod loads in the stand-in game as the launcher starts it.
 */
public class LoadingTest {
	
	/**
	 * A fresh folder for each test, so the config file is always written anew with its default.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void loadsRegistersAndReadsItsConfig() throws Exception {
		List<String> errors = new ArrayList<>();
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		// No filter and no layout, and exceptions inside append are ignored; only the message text
		// of each event is kept.
		AbstractAppender appender = new AbstractAppender("errors", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				// Log4j counts ERROR itself as more specific than ERROR, so both ERROR and FATAL
				// events are collected.
				if (event.getLevel().isMoreSpecificThan(Level.ERROR)) {
					errors.add(event.getMessage().getFormattedMessage());
				}
			}
		};
		// Log4j hands events only to a started appender; without this call the list would stay
		// empty and the test would pass whatever was logged.
		appender.start();
		// Attached at Level.ALL with no filter, so every event reaches append, which does its own
		// level check.
		context.getConfiguration().getRootLogger().addAppender(appender, Level.ALL, null);
		
		File gameDir = this.folder.getRoot();
		// Loading happens while the game is being built, so the list is already filled when it is
		// first checked.
		Main game = new Main(gameDir);
		
		// Every model, blockstate and resource the loading looks for exists.
		assertEquals(new ArrayList<String>(), errors);
		for (String name : new String[] {"trade_editor", "item_editor", "entity_editor", "potion_maker", "spawn_egg_maker", "spawner_editor", "tiny_spawner_maker", "nbt_checker", "fight_starter", "stacker"}) {
			// A name that is not registered makes getRegistryName fail with a
			// NullPointerException, so both a missing and a misnamed item fail here.
			Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(MapGadgetsMod.MOD_ID, name));
			assertEquals(name, new ResourceLocation(MapGadgetsMod.MOD_ID, name), item.getRegistryName());
		}
		// assertSame requires the registered block to be the mod's single instance, not only an
		// equal block.
		assertSame(BlockTinySpawner.INSTANCE, Block.field_149771_c.func_82594_a(new ResourceLocation(MapGadgetsMod.MOD_ID, "tiny_spawner")));
		
		// The config file is written with its default, and a changed value is read back.
		File config = new File(gameDir, "config/mapgadgets.cfg");
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("tinySpawnerSpawnRadius=16.0"));
		assertEquals(16.0D, ConfigLoader.tinySpawnerSpawnRadius, 0.0D);
		// Replaces the whole file with one line, so every other setting falls back to its default
		// on the reload.
		Files.write(config.toPath(), "tinySpawnerSpawnRadius=-1\n".getBytes(StandardCharsets.UTF_8));
		ConfigLoader.loadConfigFiles(config.getParentFile());
		ConfigLoader.loadConfig();
		// The negative radius comes back unchanged, so the loader does not clamp it.
		assertEquals(-1.0D, ConfigLoader.tinySpawnerSpawnRadius, 0.0D);
		
		// Both messages travel on the channel (an unknown type is ignored), and the GUI handler
		// opens a gadget's screen.
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		MapGadgetsMod.networkWrapper.sendToServer(new CToSMessage(new PacketBuffer(Unpooled.buffer().writeInt(99))));
		// Goes to the first player in the server's player list, the only one logged in.
		MapGadgetsMod.networkWrapper.sendTo(new SToCMessage(new PacketBuffer(Unpooled.buffer().writeInt(99))), server.func_184103_al().func_181057_v().get(0));
		// The launcher's output is compared exactly, including the item id and the trailing
		// newline.
		assertEquals("Gave 1xmapgadgets:item_editor\n", game.run("give mapgadgets:item_editor"));
		assertTrue(game.run("data hand").contains("id:\"mapgadgets:item_editor\""));
		game.run("use");
		assertTrue(game.run("screen").startsWith("== GuiItemEditor"));
		// Confirms that the messages and the screen opening logged no errors.
		assertEquals(new ArrayList<String>(), errors);
	}
}
