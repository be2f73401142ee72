// Stand-in for FML's event bus: calls each handler's @SubscribeEvent methods whose parameter
// type matches the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    public final List<Object> handlers = new ArrayList<>();

    /** The bus that holds the handlers; a bus shared by all sides answers with the current side's. */
    protected EventBus target() {
        return this;
    }

    public void register(Object handler) {
        target().handlers.add(handler);
    }

    public void unregister(Object handler) {
        target().handlers.remove(handler);
    }

    public boolean post(Event event) {
        for (Object handler : new ArrayList<>(target().handlers)) {
            for (Method method : handler.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(handler, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return false;
    }
}
