// Stand-in for Minecraft, written for this project: logs each sound (debug).
package net.minecraft.client.audio;

import org.apache.logging.log4j.LogManager;

public class SoundHandler {
	public void func_147682_a(PositionedSoundRecord sound) {
		LogManager.getLogger().debug("Playing sound {}", sound);
	}
}
