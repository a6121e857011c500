// Replacement for androidx.recyclerview.widget.GridLayoutManager: small working version, called members only.
package androidx.recyclerview.widget;

import android.content.Context;

/** A LinearLayoutManager whose lines hold spanCount spans; each item takes the spans its lookup gives. */
public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    int getSpanCount() {
        return spanCount;
    }

    @Override
    int getSpanSize(int position) {
        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
