// Stand-in for Minecraft, written for this project: an attribute change.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
	private final double amount;
	private final int operation;
	private final String name;
	private final UUID id;

	public AttributeModifier(String name, double amount, int operation) {
		this(UUID.randomUUID(), name, amount, operation);
	}

	/**
	 * Nothing is checked here; the game rejects an empty name and an operation outside 0 to 2.
	 */
	public AttributeModifier(UUID id, String name, double amount, int operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a() {
		return this.id;
	}

	public String func_111166_b() {
		return this.name;
	}

	public int func_111169_c() {
		return this.operation;
	}

	public double func_111164_d() {
		return this.amount;
	}

	@Override
	public boolean equals(Object other) {
		return this == other || other instanceof AttributeModifier && this.id.equals(((AttributeModifier) other).id);
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name + "', id=" + this.id + "}";
	}
}
