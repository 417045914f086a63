package com.galrator.mapgadgets;

import static com.galrator.mapgadgets.TestGame.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrator.mapgadgets.container.ContainerPotionMaker;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumHand;

import org.junit.Test;

/**
 * The Potion Maker, played through the launcher (the screen's left edge is at 115, its top
 * at 8; the first effect row's amplifier field is at 216 73, its duration field at 270 73, its
 * particle icon at 283 73).
 */
public class PotionMakerTest {
	
	private static final String[] POTIONS = {"minecraft:potion", "minecraft:splash_potion", "minecraft:lingering_potion", "minecraft:tipped_arrow"};
	
	/**
	 * Opens the Potion Maker on a new maker in the main hand.
	 */
	private static String open() throws Exception {
		return run("close", "give mapgadgets:potion_maker", "use", "screen");
	}
	
	/**
	 * Clicks the text field at x y, empties it and types the text.
	 */
	private static void retype(String field, String text) throws Exception {
		run("click " + field, "key 207");
		for (int i = 0; i < 10; i++) {
			run("key 14");
		}
		if (!text.isEmpty()) {
			run("type " + text);
		}
	}
	
	private static NBTTagCompound makerTag() {
		return TestGame.player().func_184586_b(EnumHand.MAIN_HAND).func_77978_p();
	}
	
	private static int color(String text) throws Exception {
		retype("279 52", text);
		return makerTag().func_74762_e("CustomPotionColor");
	}
	
	private static NBTTagCompound firstEffect() {
		return makerTag().func_150295_c("CustomPotionEffects", 10).func_150305_b(0);
	}
	
	@Test
	public void makesPotionsAndKeepsThemOnTheMaker() throws Exception {
		String screen = open();
		assertTrue(screen, screen.contains("16253176 @227,48") && screen.contains("Invisibility @127,70") && screen.contains("Strength @127,126"));
		ContainerPotionMaker container = (ContainerPotionMaker) TestGame.player().field_71070_bA;
		for (int i = 0; i < 4; i++) {
			assertTrue(screen, screen.contains("slot " + (36 + i) + " at " + (187 + i * 18) + " 26: 1x" + POTIONS[i]));
			assertEquals(makerTag(), container.potionSlots[i].func_75211_c().func_77978_p());
		}
		
		// Colour by text, then the red slider dragged to its middle.
		assertEquals(0x00FF00, color("#00ff00"));
		run("press 178 46", "release");
		assertEquals(0x7FFF00, makerTag().func_74762_e("CustomPotionColor"));
		// Invisibility for 200 ticks at amplifier 3, faded particles.
		retype("270 73", "200");
		retype("216 73", "3");
		run("click 283 73");
		assertEquals(new PotionEffect(MobEffects.field_76441_p, 200, 3, true, true), PotionEffect.func_82722_b(firstEffect()));
		for (int i = 0; i < 4; i++) {
			assertEquals(makerTag(), container.potionSlots[i].func_75211_c().func_77978_p());
		}
		
		// The maker's icon follows its colour on the client.
		ItemStack clientMaker = Minecraft.func_71410_x().field_71439_g.func_184586_b(EnumHand.MAIN_HAND);
		assertEquals(0x7FFF00, Minecraft.func_71410_x().getItemColors().func_186728_a(clientMaker, 0));
		assertEquals(-1, Minecraft.func_71410_x().getItemColors().func_186728_a(clientMaker, 1));
		
		// Taking a potion puts a copy on the cursor and leaves the slot full.
		screen = run("click 205 26", "screen");
		assertTrue(screen, screen.contains("slot 37 at 205 26: 1xminecraft:splash_potion") && screen.contains("cursor: 1xminecraft:splash_potion"));
		assertEquals(makerTag(), TestGame.player().field_71071_by.func_70445_o().func_77978_p());
		run("click 142 157");
		assertEquals(makerTag(), TestGame.player().field_71071_by.func_70301_a(9).func_77978_p());
		
		// The wheel and the scroll bar move the rows; bad effects come last.
		screen = run("wheel -1", "screen");
		assertTrue(screen, screen.contains("Night Vision @127,70") && screen.contains("Poison @127,126"));
		screen = run("press 300 75", "press 300 130", "release", "screen");
		assertTrue(screen, screen.contains("Speed @127,70") && screen.contains("Slowness @127,112") && screen.contains("Weakness @127,126"));
		
		// Closed and opened again, the maker keeps its potions.
		run("close", "use");
		screen = run("screen");
		assertTrue(screen, screen.contains("8388352 @227,48") && screen.contains("3 @213,70") && screen.contains("200 @236,70"));
		assertEquals(0x7FFF00, PotionUtils.func_190932_c(((ContainerPotionMaker) TestGame.player().field_71070_bA).potionSlots[3].func_75211_c()));
		run("close");
	}
	
	@Test
	public void parsesAndClampsTheColour() throws Exception {
		open();
		assertEquals(1234, color("1234"));
		assertEquals(0x12AB34, color("0x12AB34"));
		assertEquals(0xABCDEF, color("#abcdef"));
		assertEquals(0, color("0x"));
		assertEquals(0x123, color("#123"));
		assertEquals(0, color("#"));
		assertEquals(0xFFFFFF, color("99999999"));
		assertEquals(0, color(""));
		// A letter without a hex prefix is refused by the field.
		assertEquals(5, color("5g"));
	}
	
	@Test
	public void clampsAmplifierAndDurationAndCyclesParticles() throws Exception {
		open();
		retype("270 73", "5");
		retype("216 73", "300");
		assertEquals(127, firstEffect().func_74771_c("Amplifier"));
		retype("216 73", "-5");
		assertEquals(0, firstEffect().func_74771_c("Amplifier"));
		retype("216 73", "2.5");
		assertEquals(0, firstEffect().func_74771_c("Amplifier"));
		retype("270 73", "9999999999");
		assertEquals(Integer.MAX_VALUE, firstEffect().func_74762_e("Duration"));
		
		// Normal, faded, none, normal.
		boolean[][] cycle = {{true, true}, {false, false}, {false, true}};
		for (boolean[] mode : cycle) {
			run("click 283 73");
			assertEquals(mode[0], firstEffect().func_74767_n("Ambient"));
			assertEquals(mode[1], firstEffect().func_74767_n("ShowParticles"));
		}
		
		// A second row, then a duration of 0 (or below) drops each row's effect.
		retype("270 87", "40");
		assertEquals(2, makerTag().func_150295_c("CustomPotionEffects", 10).func_74745_c());
		retype("270 73", "0");
		assertEquals(1, makerTag().func_150295_c("CustomPotionEffects", 10).func_74745_c());
		retype("270 87", "-3");
		assertFalse(makerTag().func_74764_b("CustomPotionEffects"));
	}
	
	@Test
	public void aHeldPotionGivesOnlyItsColourAndEffectsToTheMaker() throws Exception {
		open();
		NBTTagCompound held = new NBTTagCompound();
		held.func_74768_a("CustomPotionColor", 42);
		NBTTagList effects = new NBTTagList();
		effects.func_74742_a(new PotionEffect(MobEffects.field_76436_u, 60, 1).func_82719_a(new NBTTagCompound()));
		held.func_74782_a("CustomPotionEffects", effects);
		held.func_74778_a("Potion", "minecraft:water");
		ItemStack potion = new ItemStack(Items.field_185155_bH);
		potion.func_77982_d(held);
		TestGame.player().field_71071_by.func_70437_b(potion);
		
		String screen = run("tick", "click 223 26", "tick", "screen");
		assertEquals(42, makerTag().func_74762_e("CustomPotionColor"));
		assertEquals(effects, makerTag().func_150295_c("CustomPotionEffects", 10));
		assertFalse(makerTag().func_74764_b("Potion"));
		// The screen reloads from the new potions; the held potion and the slot stay.
		assertTrue(screen, screen.contains("42 @227,48") && screen.contains("cursor: 1xminecraft:splash_potion") && screen.contains("slot 38 at 223 26: 1xminecraft:lingering_potion"));
		
		// A tag with effects only keeps the maker's colour.
		NBTTagCompound effectsOnly = new NBTTagCompound();
		effectsOnly.func_74782_a("CustomPotionEffects", new NBTTagList());
		effectsOnly.func_150295_c("CustomPotionEffects", 10).func_74742_a(new PotionEffect(MobEffects.field_76424_c, 20, 0).func_82719_a(new NBTTagCompound()));
		TestGame.player().field_71071_by.func_70445_o().func_77982_d(effectsOnly);
		run("tick", "click 187 26");
		assertEquals(42, makerTag().func_74762_e("CustomPotionColor"));
		assertEquals(effectsOnly.func_74781_a("CustomPotionEffects"), makerTag().func_74781_a("CustomPotionEffects"));
		TestGame.player().field_71071_by.func_70437_b(ItemStack.field_190927_a);
		run("close");
	}
	
	@Test
	public void shiftClickingPartOfTheFirstSlotKeepsTheRestThere() throws Exception {
		run("close", "give mapgadgets:potion_maker", "swap", "use");
		String screen = TestGame.shiftClickIntoAnAlmostFullHotbar(142, 215, 157);
		assertTrue(screen, screen.contains("slot 0 at 142 157: 6xminecraft:stick") && screen.contains("slot 27 at 142 215: 64x") && !screen.contains("slot 1 "));
	}
}
