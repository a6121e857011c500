// Replacement for Glide's Target interface: what the
// replacement loader in com.bumptech.glide calls while it loads a model into a view.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {
    /** The load began; shows the placeholder. */
    void onLoadStarted(Drawable placeholder);

    /** Shows the error drawable. */
    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    /** A newer load replaced this one in the same view. */
    void onLoadCleared(Drawable placeholder);

    View getView();
}
