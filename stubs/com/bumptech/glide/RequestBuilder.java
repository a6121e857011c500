// Replacement for Glide's RequestBuilder: takes a
// model (resource id, file or asset path, content/file uri, byte array, http(s) url) and options,
// and into loads it into a target. Local models are decoded at once; http(s) urls are
// fetched with HttpURLConnection on a pool thread and the result is delivered on the main thread.
// The target gets onLoadStarted (placeholder), then onResourceReady or onLoadFailed (error
// drawable); a newer load into the same view clears the older one (onLoadCleared).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;

public class RequestBuilder<T> {
    private static final int SCALE_NONE = 0;
    private static final int SCALE_CENTER_INSIDE = 1;
    private static final int SCALE_FIT_CENTER = 2;

    private final Context context;
    private final Class<T> resourceClass;
    private Object model;
    private int placeholderId;
    private int errorId;
    private int fallbackId;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private boolean skipMemoryCache;
    private int timeoutMs = 2500;
    private int scale = SCALE_NONE;

    RequestBuilder(Context context, Class<T> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    /** A path, uri or http(s) url. */
    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> load(byte[] model) {
        this.model = model;
        return this;
    }

    /** A resource id. */
    public RequestBuilder<T> load(int resourceId) {
        this.model = resourceId;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Shown when the model is null. */
    public RequestBuilder<T> fallback(int resourceId) {
        fallbackId = resourceId;
        return this;
    }

    /** Results are always shown without a transition. */
    public RequestBuilder<T> dontAnimate() {
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    /** Timeout of the http connection, in ms. */
    public RequestBuilder<T> timeout(int timeout) {
        timeoutMs = timeout;
        return this;
    }

    /** A bitmap larger than the view is scaled down to fit in it. */
    public RequestBuilder<T> centerInside() {
        scale = SCALE_CENTER_INSIDE;
        return this;
    }

    /** A bitmap is scaled up or down to fit in the view. */
    public RequestBuilder<T> fitCenter() {
        scale = SCALE_FIT_CENTER;
        return this;
    }

    /**
     * Calling into without any load before it reports onLoadFailed with the fallback, error or
     * placeholder drawable in this stub, unlike Glide, which throws IllegalArgumentException when
     * no model was set.
     */
    public <Y extends Target<T>> Y into(Y target) {
        final Request request = new Request(target);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            request.begin();
        } else {
            new Handler(Looper.getMainLooper()).post(request::begin);
        }
        return target;
    }

    final class Request implements Runnable {
        private final Target<T> target;
        private final int width;
        private final int height;
        private volatile boolean cleared;

        Request(Target<T> target) {
            this.target = target;
            View view = target.getView();
            // The view size is read once, when into runs. A view that is not laid out yet gives 0,
            // and the result is then never scaled, unlike Glide, whose view targets wait for
            // layout before they load.
            width = view != null ? view.getWidth() : 0;
            height = view != null ? view.getHeight() : 0;
        }

        void begin() {
            View view = target.getView();
            if (view != null) {
                RequestBuilder<?>.Request previous = Glide.ACTIVE.put(view, this);
                if (previous != null && previous != this) {
                    previous.clear();
                }
            }
            if (model == null) {
                fail();
                return;
            }
            String key = memoryKey();
            Bitmap cached = key != null ? Glide.MEMORY.get(key) : null;
            if (cached != null) {
                target.onResourceReady(resourceClass.cast(new BitmapDrawable(context.getResources(), cached)), null);
                return;
            }
            target.onLoadStarted(drawable(placeholderId));
            if (model instanceof String && URLUtil.isNetworkUrl((String) model)) {
                Glide.NETWORK.execute(this);
            } else {
                run();
            }
        }

        /** Loads and decodes the model, then delivers the result on the main thread. */
        @Override
        public void run() {
            T resource;
            try {
                resource = decode();
            } catch (Throwable e) {
                resource = null;
            }
            final T result = resource;
            Runnable deliver = () -> {
                if (cleared) {
                    return;
                }
                if (result != null) {
                    target.onResourceReady(result, null);
                } else {
                    fail();
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver.run();
            } else {
                new Handler(Looper.getMainLooper()).post(deliver);
            }
        }

        void clear() {
            cleared = true;
            target.onLoadCleared(drawable(placeholderId));
        }

        private void fail() {
            int id = model == null && fallbackId != 0 ? fallbackId : errorId != 0 ? errorId : placeholderId;
            target.onLoadFailed(drawable(id));
        }

        private String memoryKey() {
            // Only String models loaded as Drawable use the memory cache in this stub, unlike
            // Glide, which also keeps resource-id and GIF results in memory.
            if (skipMemoryCache || resourceClass != Drawable.class || !(model instanceof String)) {
                return null;
            }
            return model + "#" + scale + "#" + width + "x" + height;
        }

        private T decode() throws IOException {
            if (model instanceof Integer && resourceClass == Drawable.class) {
                return resourceClass.cast(context.getDrawable((Integer) model));
            }
            byte[] data;
            if (model instanceof byte[]) {
                data = (byte[]) model;
            } else if (model instanceof Integer) {
                data = readAll(context.getResources().openRawResource((Integer) model));
            } else {
                data = read((String) model);
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                throw new IOException();
            }
            // Any data BitmapFactory can decode becomes a GifDrawable here, unlike Glide, where
            // asGif fails the load for data that is not a GIF. GIF results here are also neither
            // scaled nor kept in the memory cache.
            if (resourceClass == GifDrawable.class) {
                return resourceClass.cast(new GifDrawable(bitmap, decodeMovie(data)));
            }
            bitmap = scaled(bitmap);
            String key = memoryKey();
            if (key != null) {
                Glide.MEMORY.put(key, bitmap);
            }
            return resourceClass.cast(new BitmapDrawable(context.getResources(), bitmap));
        }

        private Movie decodeMovie(byte[] data) {
            try {
                return Movie.decodeByteArray(data, 0, data.length);
            } catch (Throwable e) {
                // Movie's decoder is native code and may be missing; the first frame is shown then.
                return null;
            }
        }

        private Bitmap scaled(Bitmap bitmap) {
            if (scale == SCALE_NONE || width <= 0 || height <= 0) {
                return bitmap;
            }
            float factor = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            if (scale == SCALE_CENTER_INSIDE && factor >= 1f || factor == 1f) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                    Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
        }

        private byte[] read(String path) throws IOException {
            if (URLUtil.isNetworkUrl(path)) {
                return download(path);
            }
            Uri uri = Uri.parse(path);
            if (URLUtil.isAssetUrl(path)) {
                // file:///android_asset/<name>: the asset name follows the first path segment.
                return readAll(context.getAssets().open(uri.getPath().substring(uri.getPathSegments().get(0).length() + 2)));
            }
            if (uri.getScheme() == null) {
                return readAll(new FileInputStream(path));
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException(path);
            }
            return readAll(in);
        }

        private byte[] download(String url) throws IOException {
            // Downloads are kept as one file per url in the cache dir, with no size limit, and
            // this code never deletes them, unlike Glide, whose disk cache has a size limit and
            // evicts old entries.
            File cacheFile = diskCacheStrategy.cachesRemoteData()
                    ? new File(context.getCacheDir(), UUID.nameUUIDFromBytes(url.getBytes()).toString()) : null;
            if (cacheFile != null && cacheFile.isFile()) {
                return readAll(new FileInputStream(cacheFile));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            byte[] data;
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException(String.valueOf(code));
                }
                data = readAll(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
            if (cacheFile != null) {
                try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                    out.write(data);
                }
            }
            return data;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }

    private Drawable drawable(int resourceId) {
        return resourceId != 0 ? context.getDrawable(resourceId) : null;
    }
}
