// Stand-in for Minecraft, written for this project: the equipment slots.
package net.minecraft.inventory;

import java.util.Locale;

public enum EntityEquipmentSlot {
	MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);

	private final Type slotType;
	private final int index;

	EntityEquipmentSlot(Type slotType, int index) {
		this.slotType = slotType;
		this.index = index;
	}

	public Type func_188453_a() {
		return this.slotType;
	}

	public int func_188454_b() {
		return this.index;
	}

	/** getName: the lower-case name, such as "mainhand". */
	public String func_188450_d() {
		return this.name().toLowerCase(Locale.ROOT);
	}

	public enum Type {
		HAND, ARMOR
	}
}
