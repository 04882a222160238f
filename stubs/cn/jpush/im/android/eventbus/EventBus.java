// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.eventbus.EventBus, the IM's own event bus: post calls the receivers' onEvent(event type) methods.
package cn.jpush.im.android.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> receivers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object receiver) {
        receivers.add(receiver);
    }

    public void post(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(receivers);
        }
        for (Object receiver : targets) {
            for (Method m : receiver.getClass().getMethods()) {
                // Only onEvent matches here; the library also delivers to onEventMainThread and
                // its other thread-mode methods.
                if (m.getName().equals("onEvent") && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.setAccessible(true);
                        m.invoke(receiver, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
