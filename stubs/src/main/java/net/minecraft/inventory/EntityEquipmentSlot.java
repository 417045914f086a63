// Stand-in for Minecraft, written for this project: the hand and armour slots of an entity.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND(EntityEquipmentSlot.Type.HAND, 0, "mainhand"),
	OFFHAND(EntityEquipmentSlot.Type.HAND, 1, "offhand"),
	FEET(EntityEquipmentSlot.Type.ARMOR, 0, "feet"),
	LEGS(EntityEquipmentSlot.Type.ARMOR, 1, "legs"),
	CHEST(EntityEquipmentSlot.Type.ARMOR, 2, "chest"),
	HEAD(EntityEquipmentSlot.Type.ARMOR, 3, "head");

	private final EntityEquipmentSlot.Type slotType;
	private final int index;
	private final String name;

	EntityEquipmentSlot(EntityEquipmentSlot.Type slotType, int index, String name) {
		this.slotType = slotType;
		this.index = index;
		this.name = name;
	}

	public EntityEquipmentSlot.Type func_188453_a() {
		return this.slotType;
	}

	public int func_188454_b() {
		return this.index;
	}

	public String func_188450_d() {
		return this.name;
	}

	public static EntityEquipmentSlot func_188451_a(String name) {
		for (EntityEquipmentSlot slot : values()) {
			if (slot.name.equals(name)) {
				return slot;
			}
		}
		throw new IllegalArgumentException("Invalid slot '" + name + "'");
	}

	public enum Type {
		HAND,
		ARMOR
	}
}
