/*
 * Drives the Spawner Editor through the launcher and checks the mob spawner's NBT afterwards.
 * Opening it on a spawner fills the fields, edits are clamped and applied when the screen closes,
 * and the item keeps a copy of the spawner's tag; a non-spawner block opens nothing. One test
 * opens the screen before the stats arrive and watches the loading panel give way to the fields.
 * Another builds raw client-to-server packets and checks clamping and that only a creative
 * operator can change a spawner. All tests share TestGame's one game, so each first closes any
 * screen and uses its own block position.
 */
package com.galrator.mapgadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galrator.mapgadgets.container.ContainerSpawnerEditor;
import com.galrator.mapgadgets.gui.GuiSpawnerEditor;
import com.galrator.mapgadgets.network.CToSMessage;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.Test;

/**
 * The Spawner Editor, played through the launcher.
 */
public class SpawnerEditorTest {
	
	/**
	 * Spawner NBT keys in the order send writes the shorts and assertValues checks them; the two
	 * must stay aligned.
	 */
	private static final String[] KEYS = {"SpawnCount", "MaxNearbyEntities", "SpawnRange", "RequiredPlayerRange", "Delay", "MinSpawnDelay", "MaxSpawnDelay"};
	
	@Test
	public void editsASpawnerAndItsSavedCopy() throws Exception {
		TestGame.get().run("close");
		TestGame.get().run("setblock 2 64 0 minecraft:mob_spawner");
		TestGame.get().run("give mapgadgets:spawner_editor");
		TestGame.get().run("useon 2 64 0 up");
		String screen = TestGame.get().run("screen");
		assertFalse(screen, screen.contains("Loading spawner..."));
		// The fields start from the spawner's defaults: count 4, player range 16, max delay 800.
		assertTrue(screen, screen.contains("4 @178,45") && screen.contains("16 @250,79") && screen.contains("800 @254,113"));
		// Count 7 (a letter is refused), player range and delay emptied, min delay 0, max delay 40000.
		TestGame.get().run("click 180 47");
		// Key 14 is backspace, so one press removes the default count of 4 before typing.
		TestGame.get().run("key 14");
		TestGame.get().run("type 7x");
		// Three backspaces are enough for every default in these four fields (16, 20, 200, 800),
		// leaving each empty.
		for (String field : new String[] {"252 81", "137 115", "196 115", "256 115"}) {
			TestGame.get().run("click " + field);
			for (int i = 0; i < 3; i++) {
				TestGame.get().run("key 14");
			}
		}
		TestGame.get().run("click 196 115");
		TestGame.get().run("type 0");
		TestGame.get().run("click 256 115");
		TestGame.get().run("type 40000");
		TestGame.get().run("close");
		// Empty fields save as 0, min delay typed as 0 is raised to 1, and 40000 is cut to 32767,
		// the largest short.
		assertValues(new BlockPos(2, 64, 0), 7, 6, 4, 0, 0, 1, 32767);
		// The spawner's own tag, written fresh; its x, y and z are removed because the copy on the
		// item carries no position.
		NBTTagCompound saved = TestGame.world().func_175625_s(new BlockPos(2, 64, 0)).func_189515_b(new NBTTagCompound());
		saved.func_82580_o("x");
		saved.func_82580_o("y");
		saved.func_82580_o("z");
		assertEquals(saved, TestGame.player().func_184586_b(EnumHand.MAIN_HAND).func_77978_p().func_74775_l("Spawner"));
		
		TestGame.get().run("setblock 4 64 0 minecraft:stone");
		TestGame.get().run("useon 4 64 0 up");
		// Using the editor on stone opens no screen.
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}
	
	@Test
	public void showsLoadingUntilTheStatsArriveAndUsesKeptStatsOnce() throws Exception {
		TestGame.get().run("close");
		TestGame.get().run("setblock 5 64 0 minecraft:mob_spawner");
		TestGame.get().run("give mapgadgets:spawner_editor");
		TestGame.get().run("useon 5 64 0 up");
		// After a normal open the kept stats are null, so they are used once and not left for the
		// next screen.
		assertNull(GuiSpawnerEditor.nextSpawnerStats);
		TestGame.get().run("close");
		// A screen that exists before the message: the loading panel, then the fields.
		Minecraft.func_71410_x().field_71439_g.openGui(MapGadgetsMod.instance, MapGadgetsMod.GUI_SPAWNER_EDITOR, Minecraft.func_71410_x().field_71441_e, 5, 64, 0);
		String screen = TestGame.get().run("screen");
		assertTrue(screen, screen.contains("Loading spawner..."));
		assertFalse(screen, screen.contains("200 @194,113"));
		// Building a container for the player at the same position, then one tick, is enough for
		// the waiting screen to get the stats.
		new ContainerSpawnerEditor(TestGame.player().field_71071_by, 5, 64, 0);
		TestGame.get().run("tick");
		screen = TestGame.get().run("screen");
		assertFalse(screen, screen.contains("Loading spawner..."));
		assertTrue(screen, screen.contains("200 @194,113"));
		TestGame.get().run("close");
	}
	
	@Test
	public void serverClampsAndGatesTheStats() throws Exception {
		BlockPos pos = new BlockPos(8, 64, 0);
		TestGame.get().run("close");
		TestGame.get().run("setblock 8 64 0 minecraft:mob_spawner");
		send(pos, -5, -5, -5, -5, -5, -5, -5);
		// Every value was sent as -5: counts and ranges stop at 0, delay at -1, and both spawn
		// delays at 1.
		assertValues(pos, 0, 0, 0, 0, -1, 1, 1);
		
		TestGame.get().run("gamemode survival");
		TestGame.get().run("give mapgadgets:spawner_editor");
		TestGame.get().run("useon 8 64 0 up");
		assertNull(Minecraft.func_71410_x().field_71462_r);
		// In survival the packet changes nothing, as the unchanged values checked after the next
		// send show.
		send(pos, 11, 12, 13, 14, 15, 16, 17);
		TestGame.get().run("gamemode creative");
		// Removes the player's operator status; the finally block restores it so later tests still
		// run as an operator.
		FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_152610_b(TestGame.player().func_146103_bH());
		try {
			send(pos, 11, 12, 13, 14, 15, 16, 17);
			assertValues(pos, 0, 0, 0, 0, -1, 1, 1);
		} finally {
			FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_152605_a(TestGame.player().func_146103_bH());
		}
		send(pos, 11, 12, 13, 14, 15, 16, 17);
		// Once creative and operator again, the same values are stored as sent.
		assertValues(pos, 11, 12, 13, 14, 15, 16, 17);
	}
	
	/**
	 * Builds the packet by hand: a leading int 4, the player's UUID as two longs, an int 0, the
	 * block position, then one short per value; the tick lets the server handle it before any
	 * assertion.
	 */
	private static void send(BlockPos pos, int... values) throws Exception {
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		buff.writeInt(4);
		buff.writeLong(TestGame.player().func_110124_au().getMostSignificantBits());
		buff.writeLong(TestGame.player().func_110124_au().getLeastSignificantBits());
		buff.writeInt(0);
		buff.func_179255_a(pos);
		for (int value : values) {
			// writeShort keeps only the low 16 bits, so values must fit in a short to arrive as
			// written.
			buff.writeShort(value);
		}
		MapGadgetsMod.networkWrapper.sendToServer(new CToSMessage(buff));
		TestGame.get().run("tick");
	}
	
	private static void assertValues(BlockPos pos, int... values) {
		// Reads each key as a short from the spawner's saved tag; the key names the failing value.
		NBTTagCompound tag = TestGame.world().func_175625_s(pos).func_189515_b(new NBTTagCompound());
		for (int i = 0; i < KEYS.length; i++) {
			assertEquals(KEYS[i], values[i], tag.func_74765_d(KEYS[i]));
		}
	}
}
