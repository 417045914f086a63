// Stand-in for Minecraft, written for this project: an entity's attributes.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AbstractAttributeMap {
	private final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();

	public IAttributeInstance func_111150_b(IAttribute attribute) {
		IAttributeInstance instance = new Instance(attribute);
		// Registering a name twice replaces the first instance here, where the game throws.
		this.byName.put(attribute.func_111108_a(), instance);
		return instance;
	}

	public IAttributeInstance func_111152_a(String name) {
		return this.byName.get(name);
	}

	public Collection<IAttributeInstance> func_111146_a() {
		return this.byName.values();
	}

	private static class Instance implements IAttributeInstance {
		private final IAttribute attribute;
		private double base;

		Instance(IAttribute attribute) {
			this.attribute = attribute;
			this.base = attribute.func_111110_b();
		}

		@Override
		public IAttribute func_111123_a() {
			return this.attribute;
		}

		@Override
		public double func_111125_b() {
			return this.base;
		}

		@Override
		public void func_111128_a(double baseValue) {
			this.base = baseValue;
		}

		@Override
		public double func_111126_e() {
			// Clamps only the base; the game applies the modifiers before clamping.
			return this.attribute.func_111109_a(this.base);
		}
	}
}
