// Stand-in for Forge, written for this project: the pre-init stage.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	private final String modId;
	private final File configDir;

	public FMLPreInitializationEvent(String modId, File configDir) {
		this.modId = modId;
		this.configDir = configDir;
	}

	public Logger getModLog() {
		return LogManager.getLogger(this.modId);
	}

	public File getSuggestedConfigurationFile() {
		return new File(this.configDir, this.modId + ".cfg");
	}
}
