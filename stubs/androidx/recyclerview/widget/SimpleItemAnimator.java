// Replacement for androidx.recyclerview.widget.SimpleItemAnimator: small working version, called members only.
package androidx.recyclerview.widget;

/** Item changes are not animated (see RecyclerView.ItemAnimator), so the setting has no effect. */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
