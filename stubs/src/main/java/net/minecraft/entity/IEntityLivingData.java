// Stand-in for Minecraft, written for this project: data shared by mobs spawned together.
package net.minecraft.entity;

public interface IEntityLivingData {
}
