// Stand-in for Minecraft, written for this project: checks textures exist.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;
import org.apache.logging.log4j.LogManager;

public class TextureManager {
	private final Set<String> reported = new HashSet<>();

	/** bindTexture: logs an error (once per location) when assets/namespace/path is missing. */
	public void func_110577_a(ResourceLocation location) {
		String file = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(file) == null && this.reported.add(location.toString())) {
			LogManager.getLogger().error("Failed to load texture: {} ({} not found)", location, file);
		}
	}
}
