// Stand-in for Minecraft, written for this project: an effect type.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/**
 * An effect type holding only its name, harmfulness flag and liquid colour.
 */
public class Potion {
	public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();

	private final boolean isBadEffect;
	private final int liquidColor;
	private String name = "";

	protected Potion(boolean isBadEffect, int liquidColor) {
		this.isBadEffect = isBadEffect;
		this.liquidColor = liquidColor;
	}

	public Potion func_76390_b(String name) {
		this.name = name;
		return this;
	}

	public String func_76393_a() {
		return this.name;
	}

	public boolean func_76398_f() {
		return this.isBadEffect;
	}

	public int func_76401_j() {
		return this.liquidColor;
	}
}
