// Stand-in for Minecraft, written for this project: a model location.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

/**
 * The variant is stored exactly as given, whereas Minecraft lowercases it and turns an empty
 * variant into normal.
 */
public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant) {
		super(location.func_110624_b(), location.func_110623_a());
		this.variant = variant;
	}

	public String func_177518_c() {
		return this.variant;
	}

	@Override
	public String toString() {
		return super.toString() + "#" + this.variant;
	}
}
