// Stand-in for Minecraft, written for this project: a sound with its pitch.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord {
	private final SoundEvent sound;
	private final float pitch;

	private PositionedSoundRecord(SoundEvent sound, float pitch) {
		this.sound = sound;
		this.pitch = pitch;
	}

	/** getMasterRecord: a sound not tied to a position. */
	public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) {
		return new PositionedSoundRecord(sound, pitch);
	}

	@Override
	public String toString() {
		return this.sound + " (pitch " + this.pitch + ")";
	}
}
