/*
 * Tests of the entity gadgets that drive a running game through TestGame.run commands, summon
 * entities, use the gadgets on them and then read server-side entity, block and inventory state.
 * Each test starts with reset(), so the player is in creative mode at 0 64 0 with no screen open
 * and an empty off hand. Tests that change the game mode, the spawn radius or the player's
 * operator status put them back in a finally block, so a failed assertion does not leak that state
 * into the next test.
 */
package com.galrator.mapgadgets;

import static com.galrator.mapgadgets.TestGame.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galrator.mapgadgets.blocks.BlockTinySpawner;
import com.galrator.mapgadgets.blocks.TileEntityTinySpawner;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.Test;

/**
 * Jobs 7 to 12: the entity gadgets and the permission gate, played through the launcher.
 */
public class EntityGadgetsTest {
	
	@Test
	public void spawnEggMakerGivesAnEggOfTheEntity() throws Exception {
		reset();
		int villager = TestGame.summon("minecraft:villager");
		run("give mapgadgets:spawn_egg_maker");
		run("use " + villager);
		run("hit " + villager);
		// The expected egg tag is the villager's own NBT with its id added and its position and
		// UUID removed, so each egg summons a copy rather than the same entity.
		NBTTagCompound expected = TestGame.serverEntity(villager).func_189511_e(new NBTTagCompound());
		expected.func_74778_a("id", "minecraft:villager");
		expected.func_82580_o("Pos");
		expected.func_82580_o("UUIDMost");
		expected.func_82580_o("UUIDLeast");
		int eggs = 0;
		for (ItemStack stack : TestGame.player().field_71071_by.field_70462_a) {
			if (stack.func_77973_b() == Items.field_151063_bx && stack.func_77978_p().func_74775_l("EntityTag").equals(expected)) {
				eggs += stack.func_190916_E();
			}
		}
		// One use and one hit were made, so each interaction must have produced one matching egg.
		assertEquals(2, eggs);
	}
	
	@Test
	public void tinySpawnerMakerTurnsTheEntityIntoABlockAndBackOnce() throws Exception {
		reset();
		int zombie = TestGame.summon("minecraft:zombie 40 64 0");
		NBTTagCompound before = TestGame.serverEntity(zombie).func_189511_e(new NBTTagCompound());
		UUID uuid = TestGame.serverEntity(zombie).func_110124_au();
		run("give mapgadgets:tiny_spawner_maker");
		run("use " + zombie);
		assertNull(TestGame.serverEntity(zombie));
		String block = run("data block 40 64 0");
		// The block's tag keeps the zombie's UUIDMost, so the entity that comes back is the same
		// entity, not a new one.
		assertTrue(block, block.startsWith("mapgadgets:tiny_spawner ") && block.contains("id:\"minecraft:zombie\"") && block.contains("UUIDMost:" + uuid.getMostSignificantBits() + "L"));
		try {
			run("gamemode survival");
			// In survival the block still stays, since the player at 0 64 0 is about 40 blocks
			// from the block's centre.
			assertTrue(run("data block 40 64 0").startsWith("mapgadgets:tiny_spawner "));
			// At x 30 the player is 10.5 blocks from the centre at 40.5, which is inside the spawn
			// radius.
			run("tp 30 64 0");
			assertEquals("minecraft:air\n", run("data block 40 64 0"));
			Entity back = find(uuid);
			// The entity comes back at the block's centre (40.5, 0.5), not at its old position,
			// which is why Pos is dropped before the tags are compared.
			assertEquals(40.5D, back.field_70165_t, 0.0D);
			assertEquals(0.5D, back.field_70161_v, 0.0D);
			NBTTagCompound after = back.func_189511_e(new NBTTagCompound());
			after.func_82580_o("Pos");
			before.func_82580_o("Pos");
			assertEquals(before, after);
			// After more ticks there is still one entity with that UUID, so the spawner fired only
			// once.
			run("tick 3");
			assertEquals(1, count(uuid));
		} finally {
			reset();
		}
	}
	
	@Test
	public void tinySpawnerIgnoresCreativeAndSpectatorAndUsesTheRadius() throws Exception {
		reset();
		// The configured radius is saved here and restored in the finally block, because this test
		// sets it to -1.
		double radius = ConfigLoader.tinySpawnerSpawnRadius;
		UUID near = tinySpawner(100);
		UUID far = tinySpawner(300);
		TileEntityTinySpawner farSpawner = (TileEntityTinySpawner) TestGame.world().func_175625_s(new BlockPos(300, 64, 0));
		try {
			run("tp 99 64 0");
			run("gamemode spectator");
			assertEquals(0, count(near));
			// 16.5 blocks from the block's centre is out of a radius of 16, 15.5 is in.
			run("tp 84 64 0");
			run("gamemode survival");
			assertEquals(0, count(near));
			run("tp 85 64 0");
			assertEquals(1, count(near));
			assertEquals(0, count(far));
			ConfigLoader.tinySpawnerSpawnRadius = -1.0D;
			run("tick");
			// With a radius of -1 the far spawner, more than 200 blocks away, also turns back
			// after one tick.
			assertEquals(1, count(far));
			farSpawner.turnBackIntoEntity();
			// Calling turnBackIntoEntity again on a spawner that has already fired adds no second
			// entity.
			assertEquals(1, count(far));
		} finally {
			ConfigLoader.tinySpawnerSpawnRadius = radius;
			reset();
		}
	}
	
	@Test
	public void nbtCheckerSendsTheEntityNbt() throws Exception {
		reset();
		int zombie = TestGame.summon("minecraft:zombie");
		run("give mapgadgets:nbt_checker");
		String out = run("use " + zombie);
		// The chat line must be exactly the string form of the zombie's NBT.
		assertTrue(out, out.contains("[CHAT] " + TestGame.serverEntity(zombie).func_189511_e(new NBTTagCompound()) + "\n"));
	}
	
	@Test
	public void fightStarterMakesTwoMobsAttackEachOther() throws Exception {
		reset();
		int zombie = TestGame.summon("minecraft:zombie");
		int villager = TestGame.summon("minecraft:villager");
		run("give mapgadgets:fight_starter");
		run("use " + zombie);
		run("hit " + villager);
		assertSame(TestGame.serverEntity(villager), ((EntityLiving) TestGame.serverEntity(zombie)).func_70638_az());
		assertSame(TestGame.serverEntity(zombie), ((EntityLiving) TestGame.serverEntity(villager)).func_70638_az());
		// The villager's func_70931_l_ stays null here; in the permission test it becomes the
		// player once the gadget no longer acts.
		assertNull(((EntityVillager) TestGame.serverEntity(villager)).func_70931_l_());
	}
	
	@Test
	public void stackerMakesTheFirstEntityRideTheSecond() throws Exception {
		reset();
		int boat = TestGame.summon("minecraft:boat");
		int zombie = TestGame.summon("minecraft:zombie");
		run("give mapgadgets:stacker");
		// The first click, here a hit, picks the rider and the second click picks the mount, so
		// the boat ends up riding the zombie.
		run("hit " + boat);
		run("use " + zombie);
		assertSame(TestGame.serverEntity(zombie), TestGame.serverEntity(boat).func_184187_bx());
		assertTrue(run("data entity " + zombie).contains("Passengers:[{id:\"minecraft:boat\""));
	}
	
	@Test
	public void gadgetsActOnlyForCreativeOperatorsAndFromTheOffHand() throws Exception {
		reset();
		int villager = TestGame.summon("minecraft:villager");
		int zombie = TestGame.summon("minecraft:zombie");
		run("give mapgadgets:nbt_checker");
		run("swap");
		run("give minecraft:stick");
		String out = run("use " + villager);
		// With the checker in the off hand and a stick in the main hand, the off-hand use still
		// succeeds, and the villager's own interaction is not reached.
		assertTrue(out, out.contains("use OFF_HAND: SUCCESS\n[CHAT] {"));
		assertNull(((EntityVillager) TestGame.serverEntity(villager)).func_70931_l_());
		
		PlayerList players = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al();
		run("swap");
		try {
			run("gamemode survival");
			out = run("hit " + zombie) + run("use " + villager);
			assertFalse(out, out.contains("[CHAT]"));
			// In survival a hit is a plain attack: health drops from 20 to 19.
			assertEquals(19.0F, ((EntityLivingBase) TestGame.serverEntity(zombie)).func_110143_aJ(), 0.0F);
			assertSame(TestGame.player(), ((EntityVillager) TestGame.serverEntity(villager)).func_70931_l_());
			run("gamemode creative");
			// This takes away the player's operator status, which the finally block gives back; a
			// creative player without it also makes only a plain hit, so health drops to 18.
			players.func_152610_b(TestGame.player().func_146103_bH());
			out = run("hit " + zombie);
			assertFalse(out, out.contains("[CHAT]"));
			assertEquals(18.0F, ((EntityLivingBase) TestGame.serverEntity(zombie)).func_110143_aJ(), 0.0F);
		} finally {
			players.func_152605_a(TestGame.player().func_146103_bH());
			reset();
		}
	}
	
	private static void reset() throws Exception {
		run("close");
		run("gamemode creative");
		run("tp 0 64 0");
		// Clears the off hand, because other tests leave a gadget there after a swap.
		TestGame.player().func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
	}
	
	/**
	 * Turns a new zombie at x 64 0 into a tiny spawner and returns the zombie's UUID.
	 */
	private static UUID tinySpawner(int x) throws Exception {
		int zombie = TestGame.summon("minecraft:zombie " + x + " 64 0");
		UUID uuid = TestGame.serverEntity(zombie).func_110124_au();
		run("give mapgadgets:tiny_spawner_maker");
		run("use " + zombie);
		// The block must be a tiny spawner before the test goes on, so a maker that did nothing
		// fails here rather than later.
		assertSame(BlockTinySpawner.INSTANCE, TestGame.world().func_180495_p(new BlockPos(x, 64, 0)).func_177230_c());
		return uuid;
	}
	
	/**
	 * Counts by UUID over every loaded entity, so a respawned duplicate would show up as 2.
	 */
	private static int count(UUID uuid) {
		int count = 0;
		for (Entity entity : TestGame.world().field_72996_f) {
			count += entity.func_110124_au().equals(uuid) ? 1 : 0;
		}
		return count;
	}
	
	private static Entity find(UUID uuid) {
		for (Entity entity : TestGame.world().field_72996_f) {
			if (entity.func_110124_au().equals(uuid)) {
				return entity;
			}
		}
		// Null when no loaded entity has the UUID.
		return null;
	}
}
