package app.sdk;

/**
 * SDK settings read by the ANR reporter: whether events (stored reports) are sent on their own.
 */
public final class SdkSettings {

    public static final SdkSettings instance = new SdkSettings();

    private volatile boolean autoLogEnabled = true;

    public boolean isAutoLogEnabled() {
        return autoLogEnabled;
    }
}
