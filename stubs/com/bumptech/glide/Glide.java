// Replacement for Glide's entry class: with(Context) starts a load. It also holds what the replacement loader shares: the thread pool for
// network loads, the memory cache of decoded bitmaps and the current load of each view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {

    static final ExecutorService NETWORK = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });

    static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /** The load each view shows now; used on the main thread only. */
    static final Map<View, RequestBuilder<?>.Request> ACTIVE = new WeakHashMap<>();

    private Glide() {
    }

    /** Glide.with(context). */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
