// Stand-in for Forge, written for this project: a registry entry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	/**
	 * Forge also has a one-string setter that adds the loading mod's id to a bare name.
	 */
	class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		@Override
		public final T setRegistryName(ResourceLocation name) {
			if (this.registryName != null) {
				throw new IllegalStateException("Registry name already set: " + this.registryName + ", new " + name);
			}
			this.registryName = name;
			return (T) this;
		}

		public final T setRegistryName(String modID, String name) {
			return this.setRegistryName(new ResourceLocation(modID, name));
		}

		@Override
		public final ResourceLocation getRegistryName() {
			return this.registryName;
		}
	}
}
