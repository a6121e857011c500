// Replacement for Glide's CustomViewTarget (obfuscated name o0OOoO0o.o): a target bound to any view
// whose subclass decides what to do with the result, the error and the cleared state.
package o0OOoO0o;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class o<T extends View, Z> implements Target<Z> {
    private final T customView;

    public o(T view) {
        this.customView = view;
    }

    @Override
    public T getView() {
        return customView;
    }

    /** onResourceCleared. */
    protected abstract void o0OO00Oo(Drawable placeholder);

    @Override
    public final void o0OO000(Drawable placeholder) {
    }

    @Override
    public final void o0OoOoO(Drawable placeholder) {
        o0OO00Oo(placeholder);
    }
}
