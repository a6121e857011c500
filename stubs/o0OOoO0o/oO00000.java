// Replacement for Glide's ImageViewTarget (obfuscated name o0OOoO0o.oO00000): shows placeholder,
// error drawable and result in an ImageView; subclasses set the result with o0OO00o (setResource).
package o0OOoO0o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import o0OOoO.o0OO000_2;

public abstract class oO00000<Z> implements Target<Z> {
    private final ImageView imageView;
    private Animatable animatable;

    public oO00000(ImageView view) {
        this.imageView = view;
    }

    @Override
    public View getView() {
        return imageView;
    }

    /** setResource. */
    protected abstract void o0OO00o(Z resource);

    @Override
    public void o0OO000(Drawable placeholder) {
        stopAnimation();
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void o0O0ooo0(Drawable errorDrawable) {
        stopAnimation();
        imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void o0O0oooO(Z resource, o0OO000_2<? super Z> transition) {
        o0OO00o(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        }
    }

    @Override
    public void o0OoOoO(Drawable placeholder) {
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
