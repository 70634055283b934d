/*
 * Stand-in for the outside service manager: Fy() is the manager, q(Class) finds the implementation
 * of a service listed in META-INF/services (java.util.ServiceLoader) and keeps it.
 */
package g.main;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public final class aud {
    private static final aud MANAGER = new aud();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static aud Fy() {
        return MANAGER;
    }

    public <T> T q(Class<T> clazz) {
        return clazz.cast(services.computeIfAbsent(clazz, c -> {
            Iterator<T> found = ServiceLoader.load(clazz, clazz.getClassLoader()).iterator();
            return found.hasNext() ? found.next() : null;
        }));
    }
}
