// Stand-in for Minecraft, written for this project: a named sound.
package net.minecraft.util;

public class SoundEvent {
	private final ResourceLocation name;

	public SoundEvent(ResourceLocation name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return String.valueOf(this.name);
	}
}
