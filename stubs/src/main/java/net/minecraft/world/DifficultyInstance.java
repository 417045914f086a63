// Stand-in for Minecraft, written for this project: the local difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {
	private final float additionalDifficulty;

	public DifficultyInstance(float additionalDifficulty) {
		this.additionalDifficulty = additionalDifficulty;
	}

	public float func_180168_b() {
		return this.additionalDifficulty;
	}
}
