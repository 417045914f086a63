// Stand-in for Minecraft, written for this project: the entity types.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Only villager, zombie and boat are registered, so any other key or entity class gives null here,
 * whereas Minecraft's EntityList knows every registered entity type.
 */
public class EntityList {
	private static final Map<ResourceLocation, Function<World, Entity>> FACTORIES = new HashMap<>();
	private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();
	private static final Map<Class<? extends Entity>, String> NAMES = new HashMap<>();

	static {
		register("villager", "Villager", EntityVillager.class, EntityVillager::new);
		register("zombie", "Zombie", EntityZombie.class, EntityZombie::new);
		register("boat", "Boat", EntityBoat.class, EntityBoat::new);
	}

	private static void register(String id, String name, Class<? extends Entity> clazz, Function<World, Entity> factory) {
		ResourceLocation key = new ResourceLocation(id);
		FACTORIES.put(key, factory);
		KEYS.put(clazz, key);
		NAMES.put(clazz, name);
	}

	public static Entity func_188429_b(ResourceLocation key, World world) {
		Function<World, Entity> factory = FACTORIES.get(key);
		return factory == null ? null : factory.apply(world);
	}

	public static ResourceLocation func_191301_a(Entity entity) {
		return KEYS.get(entity.getClass());
	}

	public static String func_75621_b(Entity entity) {
		return NAMES.get(entity.getClass());
	}
}
