// Stand-in for Forge, written for this project: a mod registry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final RegistryNamespaced<ResourceLocation, V> backing;
	private int nextId;

	public ForgeRegistry(RegistryNamespaced<ResourceLocation, V> backing, int firstId) {
		this.backing = backing;
		this.nextId = firstId;
	}

	@Override
	public void register(V value) {
		ResourceLocation name = value.getRegistryName();
		if (name == null) {
			throw new IllegalArgumentException("Can't register an object without a registry name: " + value);
		}
		if (this.backing.func_148741_d(name)) {
			throw new IllegalArgumentException("Duplicate registration of " + name);
		}
		// Ids count up from firstId with no limit, while Forge takes the lowest free id in range.
		this.backing.func_177775_a(this.nextId++, name, value);
	}
}
