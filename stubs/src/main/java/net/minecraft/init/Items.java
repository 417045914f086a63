// Stand-in for Minecraft, written for this project: the game's items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

/**
 * Potions, spawn egg and tipped arrow are plain Item here, not the game's ItemPotion,
 * ItemMonsterPlacer and their like.
 */
public class Items {
	public static final Item field_190931_a = register(0, "air", new Item());
	public static final Item field_151055_y = register(280, "stick", new Item().func_77655_b("stick"));
	public static final Item field_151048_u = register(276, "diamond_sword", new ItemSword(7.0F).func_77655_b("swordDiamond"));
	public static final Item field_151068_bn = register(373, "potion", new Item().func_77625_d(1).func_77655_b("potion"));
	public static final Item field_151063_bx = register(383, "spawn_egg", new Item().func_77655_b("monsterPlacer"));
	public static final Item field_185155_bH = register(438, "splash_potion", new Item().func_77625_d(1).func_77655_b("splash_potion"));
	public static final Item field_185167_i = register(440, "tipped_arrow", new Item().func_77655_b("tippedArrow"));
	public static final Item field_185156_bI = register(441, "lingering_potion", new Item().func_77625_d(1).func_77655_b("lingering_potion"));

	private static Item register(int id, String name, Item item) {
		ResourceLocation key = new ResourceLocation(name);
		Item.field_150901_e.func_177775_a(id, key, item.setRegistryName(key));
		return item;
	}
}
