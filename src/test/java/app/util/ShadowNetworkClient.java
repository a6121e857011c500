package app.util;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Every request goes through NetworkClient; a test may give the server's reply, else the real client runs (and fails here). */
@Implements(NetworkClient.class)
public class ShadowNetworkClient {
    public static volatile String reply;
    public static final List<String> bodies = new CopyOnWriteArrayList<>();
    @RealObject
    NetworkClient real;

    @Implementation
    protected String postWithRetry(String url, String body, String label) {
        bodies.add(String.valueOf(body));
        return reply != null ? reply : reflector(Client.class, real).postWithRetry(url, body, label);
    }

    @Implementation
    protected String httpGet(String url, boolean followRedirects, boolean shouldRetry) {
        return reply != null ? reply : reflector(Client.class, real).httpGet(url, followRedirects, shouldRetry);
    }

    /** Forgets the reply and the bodies of earlier tests: a test class that uses this shadow calls it before each test. */
    public static void reset() {
        reply = null;
        bodies.clear();
    }

    @ForType(NetworkClient.class)
    interface Client {
        @Direct
        String postWithRetry(String url, String body, String label);

        @Direct
        String httpGet(String url, boolean followRedirects, boolean shouldRetry);
    }
}
