// Stand-in for Minecraft, written for this project: item model registration, checking the model file exists.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemModelMesher {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Map<Item, Map<Integer, ModelResourceLocation>> models = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

	ItemModelMesher() {
	}

	/** register: stores the model for the item and metadata; an inventory model must exist as assets/ns/models/item/path.json. */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		if (!this.models.containsKey(item)) {
			this.models.put(item, new HashMap<Integer, ModelResourceLocation>());
		}
		this.models.get(item).put(meta, location);
		if ("inventory".equals(location.func_177518_c())) {
			String file = "assets/" + location.func_110624_b() + "/models/item/" + location.func_110623_a() + ".json";
			if (ItemModelMesher.class.getClassLoader().getResource(file) == null) {
				LOGGER.error("Model for item {} not found: {}", location, file);
			}
		}
	}
}
