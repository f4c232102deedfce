// Stand-in for the crash reporter's component registry; like the real one it holds its components from the start.
package core;

import crash.CrashLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentHost {
    private static final ComponentHost instance = new ComponentHost();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private ComponentHost() {
        components.put(CrashLogger.class, new CrashLogger());
    }

    public static ComponentHost getInstance() {
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
