// Stand-in for Minecraft, written for this project: a list without nulls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/**
 * clear() throws here on a non-empty list, while Minecraft's refills a sized list with its fill
 * value.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final Object[] elements;

	private NonNullList(Object[] elements) {
		this.elements = elements;
	}

	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Object[] elements = new Object[size];
		Arrays.fill(elements, Objects.requireNonNull(fill));
		return new NonNullList<>(elements);
	}

	@SuppressWarnings("unchecked")
	@Override
	public E get(int index) {
		return (E) this.elements[index];
	}

	@SuppressWarnings("unchecked")
	@Override
	public E set(int index, E element) {
		Object old = this.elements[index];
		this.elements[index] = Objects.requireNonNull(element);
		return (E) old;
	}

	@Override
	public int size() {
		return this.elements.length;
	}
}
