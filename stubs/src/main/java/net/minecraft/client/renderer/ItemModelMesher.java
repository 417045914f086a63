// Stand-in for Minecraft, written for this project: checks item models exist.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import org.apache.logging.log4j.LogManager;

public class ItemModelMesher {
	ItemModelMesher() {
	}

	/** register: only checks that an inventory model exists as assets/ns/models/item/path.json. */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		if ("inventory".equals(location.func_177518_c())) {
			String file = "assets/" + location.func_110624_b() + "/models/item/" + location.func_110623_a() + ".json";
			if (ItemModelMesher.class.getClassLoader().getResource(file) == null) {
				LogManager.getLogger().error("Model for item {} not found: {}", location, file);
			}
		}
	}
}
