// Stand-in for the host client: calls each registered @Subscribe method with the events of its parameter's type.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class EventBus
{
	private static final Logger log = LoggerFactory.getLogger(EventBus.class);

	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	private record Subscriber(Object target, Method method)
	{
	}

	public void register(Object object)
	{
		for (Method method : object.getClass().getMethods())
		{
			if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
			{
				subscribers.add(new Subscriber(object, method));
			}
		}
	}

	public void unregister(Object object)
	{
		subscribers.removeIf(subscriber -> subscriber.target() == object);
	}

	public void post(Object event)
	{
		for (Subscriber subscriber : subscribers)
		{
			// Subtypes of the parameter type match too in this stub, unlike the host's bus, which
			// dispatches by the event's exact class.
			if (!subscriber.method().getParameterTypes()[0].isInstance(event))
			{
				continue;
			}
			try
			{
				subscriber.method().invoke(subscriber.target(), event);
			}
			catch (InvocationTargetException e)
			{
				log.warn("Uncaught exception in event subscriber", e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
