// Stand-in for Forge, written for this project: the event bus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<>();

	/** Registers the object's public instance methods marked @SubscribeEvent that take one event. */
	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				this.listeners.add(new Object[] {target, method});
			}
		}
	}

	/** Calls each handler whose parameter accepts the event (and its type argument, if generic); true when cancelled. */
	public boolean post(Event event) {
		for (Object[] listener : new ArrayList<>(this.listeners)) {
			Method method = (Method) listener[1];
			if (!method.getParameterTypes()[0].isInstance(event) || !matchesGeneric(method, event)) {
				continue;
			}
			try {
				method.invoke(listener[0], event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}

	private static boolean matchesGeneric(Method method, Event event) {
		if (!(event instanceof GenericEvent)) {
			return true;
		}
		Type parameter = method.getGenericParameterTypes()[0];
		if (!(parameter instanceof ParameterizedType)) {
			return true;
		}
		Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
		return argument.equals(((GenericEvent<?>) event).getGenericType());
	}
}
