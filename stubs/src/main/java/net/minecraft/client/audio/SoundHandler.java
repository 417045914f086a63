// Stand-in for Minecraft, written for this project: plays no sound, only logs it at debug level.
package net.minecraft.client.audio;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoundHandler {
	private static final Logger LOGGER = LogManager.getLogger();

	public SoundHandler() {
	}

	/** playSound. */
	public void func_147682_a(ISound sound) {
		LOGGER.debug("Playing sound {}", sound);
	}
}
