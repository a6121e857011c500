// Replacement for Glide's RequestManager (returned by com.bumptech.glide.Glide.with, never
// named by the app): starts request builders for Drawable or GIF results.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** asDrawable. */
    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context, Drawable.class);
    }

    /** asGif. */
    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(context, GifDrawable.class);
    }

    public RequestBuilder<Drawable> load(String model) {
        return asDrawable().load(model);
    }

    /** A resource id. */
    public RequestBuilder<Drawable> load(int resourceId) {
        return asDrawable().load(resourceId);
    }
}
