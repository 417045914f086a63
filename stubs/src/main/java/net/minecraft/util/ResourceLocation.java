// Stand-in for Minecraft, written for this project: a namespaced id.
package net.minecraft.util;

import java.util.Locale;

/**
 * Unlike Minecraft's, this one is not Comparable, so it can't be sorted or key a TreeMap.
 */
public class ResourceLocation {
	private final String namespace;
	private final String path;

	/** "namespace:path", or "path" in the "minecraft" namespace. */
	public ResourceLocation(String location) {
		this(location.indexOf(':') > 0 ? location.substring(0, location.indexOf(':')) : "minecraft",
			location.substring(location.indexOf(':') + 1));
	}

	public ResourceLocation(String namespace, String path) {
		this.namespace = (namespace == null || namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(Locale.ROOT);
		this.path = path.toLowerCase(Locale.ROOT);
	}

	public String func_110624_b() {
		return this.namespace;
	}

	public String func_110623_a() {
		return this.path;
	}

	public String toString() {
		return this.namespace + ":" + this.path;
	}

	public boolean equals(Object o) {
		return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(this.namespace)
			&& ((ResourceLocation) o).path.equals(this.path);
	}

	public int hashCode() {
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}
}
