package app.safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Turns off a class's work after it has thrown once: handleThrowable marks the class,
 * isDisabled then tells its methods to return at once.
 */
public final class CrashGuard {

    private static final Set<Object> disabled = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void handleThrowable(Throwable e, Object owner) {
        if (e != null) {
            disabled.add(owner);
        }
    }
}
