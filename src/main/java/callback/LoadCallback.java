package callback;

/** Result of the AB-page request: the page loaded, or the caller falls back to the login screen. */
public interface LoadCallback {
    void onLoaded();

    void onFallback();
}
