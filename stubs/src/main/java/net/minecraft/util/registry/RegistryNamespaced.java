// Stand-in for Minecraft, written for this project: a registry.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	private final Map<K, V> byName = new LinkedHashMap<>();
	private final Map<V, K> names = new IdentityHashMap<>();
	private final Map<Integer, V> byId = new HashMap<>();
	private final Map<V, Integer> ids = new IdentityHashMap<>();

	public void func_177775_a(int id, K key, V value) {
		this.byName.put(key, value);
		this.names.put(value, key);
		this.byId.put(id, value);
		this.ids.put(value, id);
	}

	public V func_82594_a(K name) {
		return this.byName.get(name);
	}

	public K func_177774_c(V value) {
		return this.names.get(value);
	}

	public int func_148757_b(V value) {
		Integer id = this.ids.get(value);
		return id == null ? -1 : id;
	}

	public V func_148754_a(int id) {
		return this.byId.get(id);
	}

	public Set<K> func_148742_b() {
		return this.byName.keySet();
	}

	public boolean func_148741_d(K name) {
		return this.byName.containsKey(name);
	}

	@Override
	public Iterator<V> iterator() {
		// This stub iterates in the order the names were registered, unlike Minecraft, which
		// iterates the values by numeric id.
		return new ArrayList<>(this.byName.values()).iterator();
	}
}
