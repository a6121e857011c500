// Replacement for Glide's RequestManager (returned by com.bumptech.glide.o0O0ooo_2.o0OOooO0, never
// named by the app): starts request builders for Drawable or GIF results.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import o0OOo0o.o0OOO0O_2;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** asDrawable. */
    public o0OO000o_2<Drawable> o0OO00oo() {
        return new o0OO000o_2<>(context, Drawable.class);
    }

    /** asGif. */
    public o0OO000o_2<o0OOO0O_2> o0OO00Oo() {
        return new o0OO000o_2<>(context, o0OOO0O_2.class);
    }

    /** load(String). */
    public o0OO000o_2<Drawable> o0OO0O0O(String model) {
        return o0OO00oo().o0OOo0Oo(model);
    }

    /** load(Integer): a resource id. */
    public o0OO000o_2<Drawable> o0OO0O0(int resourceId) {
        return o0OO00oo().o0OOo0O(resourceId);
    }
}
