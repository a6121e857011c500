package app.privacy;

/**
 * Whether data use is restricted; while it is, stored reports are neither loaded nor sent.
 */
public final class DataPolicy {

    private static volatile boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }
}
