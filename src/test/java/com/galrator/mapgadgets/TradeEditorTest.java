/*
 * Plays the Trade Editor through the launcher on villagers summoned in the shared game, checking
 * both the live villager and the editor item. Using the editor on a villager stores the villager's
 * tag in the item under Villager and opens the screen; its clicks rename the villager, toggle
 * flags and change trade slots on the live entity. Using the item on a block spawns a copy from
 * the stored tag. Every command goes through play, which fails the test when the launcher prints
 * Error, and before each test the screen is closed, creative mode set and a fresh editor given.
 */
package com.galrator.mapgadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galrator.mapgadgets.container.ContainerTradeEditor;
import com.galrator.mapgadgets.items.ItemTradeEditor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

import org.junit.Before;
import org.junit.Test;

/**
 * The Trade Editor, played through the launcher as an operator in creative mode.
 */
public class TradeEditorTest {
	
	// Screen positions the launcher's `screen` prints for the Trade Editor.
	private static final String NAME_FIELD = "150 50", INVULNERABLE = "144 66", INFINITE = "144 79";
	/**
	 * The trade page buttons and the player's first hotbar slot.
	 */
	private static final String NEXT = "278 97", PREVIOUS = "148 97", HOTBAR_0 = "141 187";
	/**
	 * The trade's first price, second price and result slots.
	 */
	private static final String BUY = "169 98", BUY_B = "195 98", SELL = "253 98";
	
	@Before
	public void creative() throws Exception {
		// Runs before every test, so each starts with a new editor in hand and no screen open.
		this.play("close", "gamemode creative", "give mapgadgets:trade_editor");
	}
	
	@Test
	public void capturesEditsAndSpawnsACopy() throws Exception {
		int id = TestGame.summon("minecraft:villager");
		EntityVillager villager = (EntityVillager) TestGame.serverEntity(id);
		String screen = this.play("use " + id, "screen");
		// The tag kept in the item: the villager's id and its original name under ForgeData, but
		// no Pos or Rotation, so a spawned copy takes its place from where it is spawned.
		NBTTagCompound tag = this.held().func_77978_p().func_74775_l("Villager");
		assertEquals("minecraft:villager", tag.func_74779_i("id"));
		assertEquals("Villager", tag.func_74775_l("ForgeData").func_74779_i("OriginalVillagerName"));
		assertFalse(tag.func_74764_b("Pos") || tag.func_74764_b("Rotation"));
		assertEquals("Trade Editor - Villager", this.held().func_82833_r());
		assertTrue(screen, screen.contains("Invulnerable @") && screen.contains("Infinite trades @") && screen.contains("\n0 @") && screen.contains("\nVillager @"));
		
		// Typing sends the name on its own; the checkbox sends it again with invulnerability.
		this.play("click " + NAME_FIELD, "type  Bob");
		assertEquals("Villager Bob", villager.func_95999_t());
		this.play("click " + INVULNERABLE);
		assertTrue(villager.func_190530_aW());
		assertEquals("Trade Editor - Villager Bob", this.held().func_82833_r());
		assertEquals(1, this.held().func_77978_p().func_74775_l("Villager").func_74771_c("Invulnerable"));
		// Back to the default name: no custom name, and the stack falls back to the original.
		this.play("click " + NAME_FIELD, "key 14", "key 14", "key 14", "key 14");
		assertFalse(villager.func_145818_k_());
		assertTrue(villager.func_190530_aW());
		assertEquals("Trade Editor - Villager", this.held().func_82833_r());
		
		// Trade 1: taking its second price rewrites it.
		screen = this.play("click " + NEXT, "screen");
		assertTrue(screen, screen.contains("\n1 @") && screen.contains("16xminecraft:stick"));
		// Clicking the second price takes it off the trade, leaving that price empty on the
		// villager.
		this.play("click " + BUY_B);
		MerchantRecipeList recipes = villager.func_70934_b(null);
		assertTrue(recipes.get(1).func_77396_b().func_190926_b());
		// Index 2 is past the end: a first price and a result append a trade.
		this.play("click " + NEXT, "click " + HOTBAR_0, "click " + BUY, "click " + SELL, "click " + HOTBAR_0);
		assertEquals(3, recipes.size());
		assertTrue(recipes.get(2).func_77394_a().func_77973_b() instanceof ItemTradeEditor);
		assertTrue(this.held().func_77973_b() instanceof ItemTradeEditor);
		// Emptying the three slots of trade 1 removes it; trade 2 moves up and is shown.
		screen = this.play("click " + PREVIOUS, "click " + BUY, "click " + SELL, "screen");
		// Trade 1 is removed, so the list shrinks from 3 to 2 and the former trade 2 sits at index
		// 1.
		assertEquals(2, recipes.size());
		assertTrue(recipes.get(1).func_77394_a().func_77973_b() instanceof ItemTradeEditor);
		assertTrue(screen, screen.contains("slot 36 at " + BUY + ": 1xmapgadgets:trade_editor"));
		
		// The world's entity list before and after the use gives the new entities, which must be
		// exactly one.
		List<Entity> before = new ArrayList<>(TestGame.world().field_72996_f);
		this.play("close", "useon 3 63 0 up");
		List<Entity> spawned = new ArrayList<>(TestGame.world().field_72996_f);
		spawned.removeAll(before);
		assertEquals(1, spawned.size());
		EntityVillager copy = (EntityVillager) spawned.get(0);
		// The copy gets a new UUID but keeps invulnerability and both trades.
		assertNotEquals(villager.func_110124_au(), copy.func_110124_au());
		assertTrue(copy.func_190530_aW());
		assertEquals(2, copy.func_70934_b(null).size());
		// Spawned at the middle of block x 3, so 3 + 0.5 = 3.5.
		assertEquals(3.5D, copy.field_70165_t, 0.0D);
		assertEquals(180.0F, copy.field_70177_z, 0.0F);
		
		// An empty trade editor spawns nothing.
		int count = TestGame.world().field_72996_f.size();
		// A fresh editor has no Villager tag, so using it spawns nothing.
		this.play("give mapgadgets:trade_editor", "useon 3 63 0 up");
		assertEquals(count, TestGame.world().field_72996_f.size());
	}
	
	@Test
	public void infiniteTradesNeverRunOut() throws Exception {
		int id = TestGame.summon("minecraft:villager");
		EntityVillager villager = (EntityVillager) TestGame.serverEntity(id);
		this.play("use " + id, "click " + INFINITE);
		// The flag is kept in the villager's Forge entity data under the container's key.
		assertTrue(villager.getEntityData().func_74767_n(ContainerTradeEditor.INFINITE_TRADES_KEY));
		MerchantRecipe recipe = villager.func_70934_b(null).get(0);
		for (int i = 0; i < 10; i++) {
			// Ten uses are more than the seven a new Minecraft trade allows, so the trade would be
			// locked without the flag.
			villager.func_70933_a(recipe);
		}
		assertFalse(recipe.func_82784_g());
		
		this.play("click " + INFINITE);
		assertFalse(villager.getEntityData().func_74767_n(ContainerTradeEditor.INFINITE_TRADES_KEY));
		// With the flag off, the first trade reports itself as locked.
		assertTrue(villager.func_70934_b(null).get(0).func_82784_g());
	}
	
	@Test
	public void indexStaysWithinZeroToThousand() throws Exception {
		int id = TestGame.summon("minecraft:villager");
		// Pressing previous at index 0 keeps it at 0.
		this.play("use " + id, "click " + PREVIOUS);
		ContainerTradeEditor client = (ContainerTradeEditor) ((GuiContainer) Minecraft.func_71410_x().field_71462_r).field_147002_h;
		ContainerTradeEditor server = (ContainerTradeEditor) TestGame.player().field_71070_bA;
		assertEquals(0, client.getSelectedRecipe());
		
		// Set on the client container only; the tick lets the game run before the clicks.
		client.setSelectedRecipe(999);
		this.play("tick", "click " + NEXT, "click " + NEXT);
		// From 999 the first click gives 1000 and the second stays there, and the server ends on
		// the same index.
		assertEquals(1000, client.getSelectedRecipe());
		assertEquals(1000, server.getSelectedRecipe());
	}
	
	@Test
	public void nameFallsBackToTheOriginalName() throws Exception {
		ItemStack stack = new ItemStack(ItemTradeEditor.INSTANCE);
		assertEquals("Trade Editor", stack.func_82833_r());
		NBTTagCompound forgeData = new NBTTagCompound();
		forgeData.func_74778_a("OriginalVillagerName", "Farmer");
		NBTTagCompound villager = new NBTTagCompound();
		villager.func_74782_a("ForgeData", forgeData);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74782_a("Villager", villager);
		// An empty name falls back to the stored original name.
		ItemTradeEditor.addToVillagerTag(stack, "", false);
		assertEquals("Trade Editor - Farmer", stack.func_82833_r());
		ItemTradeEditor.addToVillagerTag(stack, "Bob", false);
		assertEquals("Trade Editor - Bob", stack.func_82833_r());
	}
	
	@Test
	public void spawnRejectsAStoredIdThatIsNotAVillager() throws Exception {
		NBTTagCompound zombie = new NBTTagCompound();
		zombie.func_74778_a("id", "minecraft:zombie");
		this.held().func_77982_d(new NBTTagCompound());
		this.held().func_77978_p().func_74782_a("Villager", zombie);
		int count = TestGame.world().field_72996_f.size();
		this.play("useon 3 63 0 up");
		// A stored id other than a villager spawns nothing, so the entity count is unchanged.
		assertEquals(count, TestGame.world().field_72996_f.size());
	}
	
	@Test
	public void tooltipOnlyForOperatorsInCreative() throws Exception {
		EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
		ItemStack stack = new ItemStack(ItemTradeEditor.INSTANCE);
		List<String> lines = stack.func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL);
		// As an operator in creative mode the tooltip has six lines, the last one stating who may
		// use it.
		assertEquals(6, lines.size());
		assertTrue(lines.get(5).endsWith("Only for operators in creative mode."));
		this.play("gamemode survival");
		// In survival the tooltip shrinks to one line.
		assertEquals(1, stack.func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL).size());
	}
	
	/**
	 * Fails on any output containing Error, so a refused command stops the test at the step that
	 * caused it.
	 */
	private String play(String... commands) throws Exception {
		String out = TestGame.run(commands);
		assertFalse(out, out.contains("Error"));
		return out;
	}
	
	/**
	 * The main-hand stack of the server-side player, whose tag the server writes.
	 */
	private ItemStack held() {
		return TestGame.player().func_184614_ca();
	}
}
