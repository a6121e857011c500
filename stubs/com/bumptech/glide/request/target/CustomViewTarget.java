// Replacement for Glide's CustomViewTarget: a target bound to any view whose subclass decides what to do with the result, the error and the cleared state.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class CustomViewTarget<T extends View, Z> implements Target<Z> {
    private final T customView;

    public CustomViewTarget(T view) {
        this.customView = view;
    }

    @Override
    public T getView() {
        return customView;
    }

    protected abstract void onResourceCleared(Drawable placeholder);

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onResourceCleared(placeholder);
    }
}
