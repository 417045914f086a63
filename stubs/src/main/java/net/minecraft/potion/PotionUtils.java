// Stand-in for Minecraft, written for this project: potion helpers.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class PotionUtils {
	public static List<PotionEffect> func_185190_b(ItemStack stack) {
		// This stub reads only the CustomPotionEffects list, unlike Minecraft, which also adds the
		// effects of the stack's Potion type.
		NBTTagCompound tag = stack.func_77978_p();
		List<PotionEffect> effects = new ArrayList<>();
		if (tag != null) {
			NBTTagList list = tag.func_150295_c("CustomPotionEffects", 10);
			for (int i = 0; i < list.func_74745_c(); i++) {
				PotionEffect effect = PotionEffect.func_82722_b(list.func_150305_b(i));
				if (effect != null) {
					effects.add(effect);
				}
			}
		}
		return effects;
	}

	public static int func_190932_c(ItemStack stack) {
		NBTTagCompound tag = stack.func_77978_p();
		if (tag != null && tag.func_150297_b("CustomPotionColor", 99)) {
			return tag.func_74762_e("CustomPotionColor");
		}
		List<PotionEffect> effects = func_185190_b(stack);
		if (effects.isEmpty()) {
			return 16253176;
		}
		// The effects' colours mixed, each weighted by its amplifier + 1; effects without particles don't count.
		float red = 0.0F;
		float green = 0.0F;
		float blue = 0.0F;
		int weight = 0;
		for (PotionEffect effect : effects) {
			if (effect.func_188418_e()) {
				int color = effect.func_188419_a().func_76401_j();
				int times = effect.func_76458_c() + 1;
				red += (float) (times * (color >> 16 & 255)) / 255.0F;
				green += (float) (times * (color >> 8 & 255)) / 255.0F;
				blue += (float) (times * (color & 255)) / 255.0F;
				weight += times;
			}
		}
		if (weight == 0) {
			return 0;
		}
		return (int) (red / weight * 255.0F) << 16 | (int) (green / weight * 255.0F) << 8 | (int) (blue / weight * 255.0F);
	}
}
