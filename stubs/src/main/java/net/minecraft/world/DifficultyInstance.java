// Stand-in for Minecraft, written for this project: the local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
