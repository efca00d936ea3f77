// Stand-in for Forge's event bus: hands each posted event to its listeners.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /** Listens with target's public {@link SubscribeEvent} methods, each for its parameter's type. */
    public void register(final Object target) {
        for (final Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            final Class<?> type = method.getParameterTypes()[0];
            listeners.add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(target, event);
                } catch (final ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** Listens for every event: only the mod bus takes these, and it carries lifecycle events alone. */
    @SuppressWarnings("unchecked")
    public <T> void addListener(final Consumer<T> listener) {
        listeners.add((Consumer<Object>) listener);
    }

    public void post(final Object event) {
        for (final Consumer<Object> listener : listeners) listener.accept(event);
    }
}
