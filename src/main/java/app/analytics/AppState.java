/*
 * Keeps one shared AppState, created eagerly in the nested Holder and returned by both getInstance
 * methods; its public ready flag starts false and isReady reads it.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

public class AppState {
    public static class Holder {
        public static AppState INSTANCE = new AppState();

        public static AppState getInstance() {
            return INSTANCE;
        }
    }

    public static AppState getInstance() {
        return Holder.getInstance();
    }

    public boolean ready = false;

    public AppState() {
        new Handler(Looper.getMainLooper());
    }

    public boolean isReady() {
        return ready;
    }

}
