// Replacement for androidx.recyclerview.widget.o0OO0_2 (the obfuscated default item animator): small working version, called members only.
package androidx.recyclerview.widget;

/** The animator every RecyclerView starts with; item changes show at once, without animation. */
public class o0OO0_2 extends SimpleItemAnimator {
}
