// Stand-in for Minecraft, written for this project: spawn group data.
package net.minecraft.entity;

public interface IEntityLivingData {
}
