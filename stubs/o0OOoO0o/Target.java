// Replacement for Glide's Target interface (package o0OOoO0o holds the obfuscated targets): what the
// replacement loader in com.bumptech.glide calls while it loads a model into a view.
package o0OOoO0o;

import android.graphics.drawable.Drawable;
import android.view.View;

import o0OOoO.o0OO000_2;

public interface Target<R> {
    /** onLoadStarted: the load began; shows the placeholder. */
    void o0OO000(Drawable placeholder);

    /** onLoadFailed: shows the error drawable. */
    void o0O0ooo0(Drawable errorDrawable);

    /** onResourceReady. */
    void o0O0oooO(R resource, o0OO000_2<? super R> transition);

    /** onLoadCleared: a newer load replaced this one in the same view. */
    void o0OoOoO(Drawable placeholder);

    View getView();
}
