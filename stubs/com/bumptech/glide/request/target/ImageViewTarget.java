// Replacement for Glide's ImageViewTarget: shows placeholder, error drawable and result in an
// ImageView; subclasses set the result with setResource.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> implements Target<Z> {
    private final ImageView imageView;
    private Animatable animatable;

    public ImageViewTarget(ImageView view) {
        this.imageView = view;
    }

    @Override
    public View getView() {
        return imageView;
    }

    protected abstract void setResource(Z resource);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Subclasses are never handed a null resource in this stub, unlike Glide, whose
        // ImageViewTarget calls setResource(null) before it shows the placeholder, error or
        // cleared drawable.
        stopAnimation();
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        stopAnimation();
        imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        stopAnimation();
        imageView.setImageDrawable(placeholder);
    }

    private void stopAnimation() {
        if (animatable != null) {
            animatable.stop();
            animatable = null;
        }
    }
}
