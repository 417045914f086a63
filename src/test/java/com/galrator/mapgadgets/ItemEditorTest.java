package com.galrator.mapgadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.junit.Test;

/**
 * The Item Editor, played through the launcher. The screen's left edge is at x 125 and its
 * top at y 12; the item slot is at 285 28 and the first hotbar slot at 141 211.
 */
public class ItemEditorTest {
	
	/**
	 * Opens the editor (held in the off hand) and puts a fresh stack of the item into its slot.
	 */
	private static Main open(String item) throws Exception {
		Main game = TestGame.get();
		game.run("close");
		game.run("give mapgadgets:item_editor");
		game.run("swap");
		game.run("give " + item);
		assertTrue(game.run("use").contains("OFF_HAND: SUCCESS"));
		game.run("click 141 211");
		game.run("click 285 28");
		return game;
	}
	
	/**
	 * The stack in the server's item slot.
	 */
	private static ItemStack serverItem() {
		return TestGame.player().field_71070_bA.func_75139_a(36).func_75211_c();
	}
	
	private static NBTTagCompound tag() {
		NBTTagCompound tag = serverItem().func_77978_p();
		return tag == null ? new NBTTagCompound() : tag;
	}
	
	/**
	 * Clicks a field, deletes its text and types the new one.
	 */
	private static void retype(Main game, String at, String text) {
		game.run("click " + at);
		for (int i = 0; i < 15; i++) {
			game.run("key 14");
		}
		if (!text.isEmpty()) {
			game.run("type " + text);
		}
	}
	
	@Test
	public void editsTheItemAndGivesItBack() throws Exception {
		Main game = open("minecraft:diamond_sword");
		game.run("click 145 76");
		game.run("type 5");
		assertEquals("{HideFlags:5}", tag().toString());
		game.run("click 144 48");
		game.run("click 150 104");
		game.run("type stone, dirt");
		// The lore tab shows the item that arrived while the stats tab was open.
		game.run("click 170 25");
		assertTrue(game.run("screen").contains("\nDiamond Sword @141,52\n"));
		game.run("click 200 57");
		game.run("type X");
		assertEquals("{HideFlags:5,Unbreakable:1b,CanDestroy:[\"stone\",\"dirt\"],display:{Name:\"Diamond SwordX\"}}", tag().toString());
		
		// Another item in the slot shows its own values; an empty slot takes no typing; shift-clicks
		// move stacks between the inventory and the slot.
		game.run("give minecraft:stick");
		game.run("click 285 28");
		game.run("click 159 211");
		game.run("click 141 211 0 shift");
		assertTrue(game.run("screen").contains("\nStick @141,52\n"));
		game.run("click 285 28 0 shift");
		assertTrue(serverItem().func_190926_b());
		game.run("click 200 57");
		game.run("type xyz");
		assertFalse(game.run("screen").contains("xyz"));
		game.run("click 159 211 0 shift");
		assertTrue(game.run("screen").contains("\nDiamond SwordX @141,52\n"));
		
		game.run("close");
		assertTrue(game.run("data hand").contains("tag:{HideFlags:5,Unbreakable:1b,CanDestroy:[\"stone\",\"dirt\"],display:{Name:\"Diamond SwordX\"}}"));
	}
	
	@Test
	public void parsesAndClampsTheColour() throws Exception {
		Main game = open("minecraft:stick");
		game.run("click 233 48");
		String[][] cases = {{"#ff8000", "16744448"}, {"0x10", "16"}, {"123", "123"}, {"ff", "0"}, {"99999999", "16777215"}, {"#fffffff", "16777215"}};
		for (String[] c : cases) {
			retype(game, "240 82", c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), tag().func_74775_l("display").func_74762_e("color"));
		}
		// Dragging the red slider to its middle keeps green and blue; the text turns decimal.
		game.run("press 258 57");
		game.run("release");
		assertEquals(127 << 16 | 0xffff, tag().func_74775_l("display").func_74762_e("color"));
		assertTrue(game.run("screen").contains("\n8388607 @231,79\n"));
		game.run("click 233 48");
		assertFalse(tag().func_74775_l("display").func_74764_b("color"));
		// Hide flags of 0 and an empty can-place-on text remove their keys.
		retype(game, "145 76", "3");
		retype(game, "145 76", "0");
		retype(game, "150 132", "grass");
		retype(game, "150 132", "");
		assertFalse(tag().func_74764_b("HideFlags") || tag().func_74764_b("CanPlaceOn"));
	}
	
	@Test
	public void padsAndTrimsTheLore() throws Exception {
		Main game = open("minecraft:stick");
		game.run("click 170 25");
		game.run("click 200 114");
		game.run("type c");
		assertEquals("[\"\",\"\",\"c\"]", tag().func_74775_l("display").func_150295_c("Lore", 8).toString());
		game.run("click 200 86");
		game.run("type a");
		retype(game, "200 114", "");
		assertEquals("[\"a\"]", tag().func_74775_l("display").func_150295_c("Lore", 8).toString());
		retype(game, "200 86", "");
		// The item's own name stores none, and the display tag left empty goes.
		game.run("click 200 57");
		game.run("type W");
		assertEquals("StickW", tag().func_74775_l("display").func_74779_i("Name"));
		game.run("key 14");
		assertFalse(tag().func_74764_b("display"));
	}
	
	@Test
	public void comparesModifiersWithTheBuiltInOnes() throws Exception {
		// A locale with a decimal comma still shows the amounts with the dot that the fields take.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		Main game;
		try {
			game = open("minecraft:diamond_sword");
			game.run("click 200 25");
			assertTrue(game.run("screen").contains("\n-2.4 @227,66\n"));
		} finally {
			Locale.setDefault(locale);
		}
		game.run("click 150 55");
		game.run("type 10");
		NBTTagList modifiers = tag().func_150295_c("AttributeModifiers", 10);
		assertEquals(2, modifiers.func_74745_c());
		assertEquals(10.0D, modifiers.func_150305_b(0).func_74769_h("Amount"), 0.0D);
		// Back to the built-in amount: the built-in modifiers apply again without a tag.
		game.run("click 150 55");
		game.run("type 7");
		assertFalse(tag().func_74764_b("AttributeModifiers"));
		
		// A default row and an added row get amounts, operation and slot; neither keeps the
		// placeholder UUID.
		game.run("click 150 83");
		game.run("type 2");
		game.run("click 260 83");
		game.run("click 275 83");
		game.run("press 290 130");
		game.run("release");
		game.run("click 200 125");
		game.run("type generic.custom");
		game.run("key 28");
		game.run("click 150 112");
		game.run("type 3");
		modifiers = tag().func_150295_c("AttributeModifiers", 10);
		assertEquals(4, modifiers.func_74745_c());
		assertEquals("{AttributeName:\"generic.armor\",Name:\"generic.armor\",Operation:1,Amount:2.0d,Slot:\"offhand\"", modifiers.func_150305_b(2).toString().replaceAll(",UUID.*", ""));
		assertEquals("generic.custom", modifiers.func_150305_b(3).func_74779_i("AttributeName"));
		UUID placeholder = UUID.fromString("AA3F56D3-543C-4FBC-4495-B90233D45C9");
		for (int i = 2; i < 4; i++) {
			assertNotEquals(placeholder.getMostSignificantBits(), modifiers.func_150305_b(i).func_74763_f("UUIDMost"));
		}
		
		// Clearing every amount brings back the built-in modifiers.
		game.run("click 150 112");
		game.run("key 14");
		game.run("press 290 50");
		game.run("release");
		for (String y : new String[] {"55", "69", "83"}) {
			game.run("click 150 " + y);
			game.run("key 14");
		}
		assertFalse(tag().func_74764_b("AttributeModifiers"));
	}
}
