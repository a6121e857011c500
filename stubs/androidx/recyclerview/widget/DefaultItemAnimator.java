// Replacement for androidx.recyclerview.widget.DefaultItemAnimator: small working version, called members only.
package androidx.recyclerview.widget;

/** The animator every RecyclerView starts with; item changes show at once, without animation. */
public class DefaultItemAnimator extends SimpleItemAnimator {
}
