// Stand-in for Minecraft, written for this project: a sound that can be played.
package net.minecraft.client.audio;

public interface ISound {
}
