package com.galrator.mapgadgets;

import static com.galrator.mapgadgets.TestGame.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galrator.mapgadgets.container.ContainerEntityEditor;
import com.galrator.mapgadgets.gui.entity.GuiEntityEditor;

import io.netty.buffer.Unpooled;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;

import org.junit.Test;

/**
 * The Entity Editor, played through the launcher (the screen's left edge is at 125, its top
 * at 12).
 */
public class EntityEditorTest {
	
	/**
	 * Summons the entity and opens the editor on it, held in the off hand with a sword in the main
	 * hand (hotbar slot at 141 211).
	 */
	private static int open(String entityId) throws Exception {
		run("close", "give mapgadgets:entity_editor", "swap", "give minecraft:diamond_sword");
		int id = TestGame.summon(entityId);
		run("use " + id);
		return id;
	}
	
	private static EntityLiving zombie(int id) {
		return (EntityLiving) TestGame.serverEntity(id);
	}
	
	private static NBTTagCompound data(int id) {
		return TestGame.serverEntity(id).func_189511_e(new NBTTagCompound());
	}
	
	private static ContainerEntityEditor serverContainer() {
		return (ContainerEntityEditor) TestGame.player().field_71070_bA;
	}
	
	@Test
	public void editsAZombieInItsFourTabs() throws Exception {
		int id = open("minecraft:zombie");
		// The four messages came before the screen and were each used once.
		assertNull(GuiEntityEditor.nextEntityStats);
		assertNull(GuiEntityEditor.nextMobStats);
		assertNull(GuiEntityEditor.nextEquipment);
		assertNull(GuiEntityEditor.nextAttributes);
		String screen = run("screen");
		assertTrue(screen, screen.startsWith("== GuiEntityEditor") && screen.contains("Zombie @140,50"));
		
		// Entity stats: a name and the five flags; the default name clears the custom name.
		run("click 150 55", "key 207", "type 1", "click 142 72", "click 142 87", "click 142 103", "click 142 119", "click 142 134");
		NBTTagCompound tag = data(id);
		assertEquals("Zombie1", tag.func_74779_i("CustomName"));
		for (String key : new String[] {"CustomNameVisible", "Invulnerable", "Silent", "Glowing", "NoGravity"}) {
			assertTrue(key, tag.func_74767_n(key));
		}
		run("click 150 55", "key 207", "key 14");
		assertFalse(data(id).func_74764_b("CustomName"));
		
		// Mob stats: loot table, a seed past the long range, no AI, invisible, loot, persistence.
		run("click 160 18", "click 150 60", "type minecraft:entities/pig", "click 150 88", "key 14", "type 99999999999999999999");
		run("click 142 110", "click 142 128", "click 216 110", "click 216 128");
		tag = data(id);
		assertEquals("minecraft:entities/pig", tag.func_74779_i("DeathLootTable"));
		assertEquals(Long.MAX_VALUE, tag.func_74763_f("DeathLootTableSeed"));
		for (String key : new String[] {"NoAI", "CanPickUpLoot", "PersistenceRequired"}) {
			assertTrue(key, tag.func_74767_n(key));
		}
		assertEquals(Integer.MAX_VALUE, zombie(id).func_70660_b(MobEffects.field_76441_p).func_76459_b(), 5);
		run("click 142 128");
		assertFalse(zombie(id).func_70644_a(MobEffects.field_76441_p));
		
		// Equipment: the sword is copied onto the zombie's main hand and head, the player keeps it;
		// taking clears the zombie's slot and gives nothing.
		run("click 190 18", "click 141 211", "click 191 83", "click 249 65", "click 141 211", "click 191 83");
		assertTrue(zombie(id).func_184582_a(EntityEquipmentSlot.MAINHAND).func_190926_b());
		assertEquals("minecraft:diamond_sword", zombie(id).func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b().getRegistryName().toString());
		screen = run("screen");
		assertTrue(screen, screen.contains("slot 27 at 141 211: 1xminecraft:diamond_sword") && screen.contains("slot 38 at 249 65: 1xminecraft:diamond_sword"));
		assertTrue(screen, screen.contains("cursor: 0xminecraft:air") && !screen.contains("slot 36 "));
		
		// Attributes: all eight rows' values, six at a time; the wheel moves one row; speed is edited.
		screen = run("click 215 18", "screen");
		assertTrue(screen, screen.contains("Zombie Reinforc... @137,52") && screen.contains("Armor Toughness @137,122"));
		screen = run("wheel -1", "wheel -1", "screen");
		assertTrue(screen, screen.contains("20 @236,52") && screen.contains("Max Health @137,52") && screen.contains("2 @236,122"));
		run("click 240 68", "key 207", "key 14", "key 14", "key 14", "key 14", "type 0.5");
		assertEquals(0.5D, zombie(id).func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111263_d).func_111125_b(), 0.0D);
		// The scroll bar dragged from its bottom to its top shows the first row again.
		screen = run("press 288 130", "press 288 40", "screen", "release");
		assertTrue(screen, screen.contains("Zombie Reinforc... @137,52"));
	}
	
	@Test
	public void nonMobsGetTheFirstTabOnlyAndPlayersNothing() throws Exception {
		int id = open("minecraft:boat");
		run("click 150 55", "key 207", "type !", "click 142 87");
		assertEquals("Boat!", data(id).func_74779_i("CustomName"));
		assertTrue(data(id).func_74767_n("Invulnerable"));
		for (String header : new String[] {"160 18", "190 18", "215 18"}) {
			String screen = run("click " + header, "screen");
			assertTrue(screen, screen.contains("Only mobs @184,83") && screen.contains("have this tab. @169,95"));
		}
		String out = run("close", "use 0", "hit 0", "tick");
		assertFalse(out, out.contains("Error"));
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}
	
	@Test
	public void dropChancesKeepTheirSlotOrder() throws Exception {
		run("close");
		int id = TestGame.summon("minecraft:zombie");
		EntityEquipmentSlot[] slots = {EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND, EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
		String[] fields = {"203,79", "203,97", "261,61", "261,79", "261,97", "261,115"};
		for (int i = 0; i < 6; i++) {
			zombie(id).func_184642_a(slots[i], (i + 1) / 10.0F);
		}
		// A locale with a decimal comma still shows the values with the dot that the fields take.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		String screen;
		try {
			screen = run("give mapgadgets:entity_editor", "use " + id, "click 190 18", "screen");
			assertTrue(run("click 215 18", "wheel -1", "wheel -1", "screen").contains("0.23 @236,66"));
		} finally {
			Locale.setDefault(locale);
		}
		for (int i = 0; i < 6; i++) {
			assertTrue(screen, screen.contains("0." + (i + 1) + " @" + fields[i]));
		}
		run("click 190 18");
		// Typed chances go to the slot of their field: hands first, armour from the feet up.
		for (int i = 0; i < 6; i++) {
			String[] at = fields[i].split(",");
			run("click " + (Integer.parseInt(at[0]) + 2) + " " + (Integer.parseInt(at[1]) + 1), "key 207", "key 14", "key 14", "key 14", "type 0.7" + i);
		}
		NBTTagList hands = data(id).func_150295_c("HandDropChances", 5);
		NBTTagList armor = data(id).func_150295_c("ArmorDropChances", 5);
		float[] saved = {hands.func_150308_e(0), hands.func_150308_e(1), armor.func_150308_e(3), armor.func_150308_e(2), armor.func_150308_e(1), armor.func_150308_e(0)};
		for (int i = 0; i < 6; i++) {
			assertEquals(0.7F + i / 100.0F, saved[i], 1.0E-6F);
		}
	}
	
	@Test
	public void shiftClickingPartOfTheFirstSlotKeepsTheRestThere() throws Exception {
		open("minecraft:zombie");
		String screen = TestGame.shiftClickIntoAnAlmostFullHotbar(141, 211, 153);
		assertTrue(screen, screen.contains("slot 0 at 141 153: 6xminecraft:stick") && screen.contains("slot 27 at 141 211: 64x") && !screen.contains("slot 1 "));
	}
	
	private static PacketBuffer mobStats(boolean invisible) {
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		buff.func_180714_a("");
		buff.writeLong(0L);
		buff.writeBoolean(false);
		buff.writeBoolean(invisible);
		buff.writeBoolean(false);
		buff.writeBoolean(false);
		return buff;
	}
	
	@Test
	public void invisibilityEffectIsAddedOnlyWhenAbsentAndRemovedOnlyWhenPresent() throws Exception {
		int id = open("minecraft:zombie");
		EntityLiving zombie = zombie(id);
		// Visible and no effect: nothing to remove.
		serverContainer().updateMobStats(mobStats(false));
		assertFalse(zombie.func_70644_a(MobEffects.field_76441_p));
		// Invisible over an effect the zombie already has keeps that effect.
		zombie.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 100, 1, false, true));
		serverContainer().updateMobStats(mobStats(true));
		assertTrue(zombie.func_82150_aj());
		assertEquals(100, zombie.func_70660_b(MobEffects.field_76441_p).func_76459_b());
		assertEquals(1, zombie.func_70660_b(MobEffects.field_76441_p).func_76458_c());
		serverContainer().updateMobStats(mobStats(false));
		assertFalse(zombie.func_82150_aj());
		assertFalse(zombie.func_70644_a(MobEffects.field_76441_p));
		// Without one, a never-ending effect without particles is added.
		serverContainer().updateMobStats(mobStats(true));
		PotionEffect effect = zombie.func_70660_b(MobEffects.field_76441_p);
		assertEquals(Integer.MAX_VALUE, effect.func_76459_b());
		assertFalse(effect.func_188418_e());
	}
	
	private static PacketBuffer attribute(String name, double base) {
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		buff.func_180714_a(name);
		buff.writeDouble(base);
		return buff;
	}
	
	@Test
	public void maxHealthEditsRefillHealthAndUnknownAttributesAreIgnored() throws Exception {
		int id = open("minecraft:zombie");
		EntityLiving zombie = zombie(id);
		zombie.func_70606_j(5.0F);
		serverContainer().updateAttributes(attribute("generic.attackDamage", 6.0D));
		serverContainer().updateAttributes(attribute("no.such.attribute", 9.0D));
		assertEquals(6.0D, zombie.func_110140_aT().func_111152_a("generic.attackDamage").func_111125_b(), 0.0D);
		assertNull(zombie.func_110140_aT().func_111152_a("no.such.attribute"));
		assertEquals(5.0F, zombie.func_110143_aJ(), 0.0F);
		serverContainer().updateAttributes(attribute("generic.maxHealth", 30.0D));
		assertEquals(30.0F, zombie.func_110143_aJ(), 0.0F);
	}
}
