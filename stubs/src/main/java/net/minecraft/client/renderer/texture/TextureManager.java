// Stand-in for Minecraft, written for this project: binding checks the texture file exists on the classpath.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Set<String> reported = new HashSet<String>();

	public TextureManager() {
	}

	/** bindTexture: logs an error (once per location) when assets/namespace/path is missing. */
	public void func_110577_a(ResourceLocation location) {
		String file = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(file) == null && this.reported.add(location.toString())) {
			LOGGER.error("Failed to load texture: {} ({} not found)", location, file);
		}
	}
}
