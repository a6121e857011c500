package app.checks;

/**
 * Null checks for parameters and values, and a null-safe equality test.
 */
public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
