// Replacement for androidx.recyclerview.widget.LinearLayoutManager: small working version, called members only.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

/**
 * Lays every item out in a row (HORIZONTAL) or a column (VERTICAL), in lines of spans when a
 * subclass has more than one span, and scrolls the line along its orientation.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation = VERTICAL;
    private int scrollOffset;
    private int contentSize;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Any value other than HORIZONTAL is stored as given, unlike LinearLayoutManager, which throws
     * IllegalArgumentException for an unknown orientation. With such a value, neither canScroll
     * method returns true.
     */
    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            scrollOffset = 0;
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    int getSpanCount() {
        return 1;
    }

    int getSpanSize(int position) {
        return 1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean horizontal = orientation == HORIZONTAL;
        int spans = getSpanCount();
        int crossSize = horizontal ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int crossMode = horizontal ? getHeightMode() : getWidthMode();
        // Cross size of one span, or -1 when the cross axis is unbounded.
        int cell = crossMode == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, crossSize) / spans;
        int lineStart = 0;
        int lineSize = 0;
        int used = spans;
        int crossPos = 0;
        // Each pass binds and adds a view for every item, off-screen ones included.
        // LinearLayoutManager creates views only for the visible range and a little beyond.
        for (int i = 0; i < getItemCount(); i++) {
            // A span size above the span count is cut down to the span count here, where
            // GridLayoutManager throws for an item that needs more spans than it has.
            int span = Math.min(spans, getSpanSize(i));
            if (used + span > spans) {
                lineStart += lineSize;
                lineSize = 0;
                used = 0;
                crossPos = 0;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The cell is crossSize / spans with the remainder dropped. For example, 100 px over 3
            // spans gives 33 px cells and 1 px unused, where GridLayoutManager spreads the
            // leftover pixels over the spans.
            int crossParent = cell < 0 ? crossSize : cell * span;
            int crossParentMode = spans > 1 && cell >= 0 ? MeasureSpec.EXACTLY : crossMode;
            if (horizontal) {
                child.measure(
                        getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight()
                                + lp.leftMargin + lp.rightMargin, lp.width, true),
                        getChildMeasureSpec(crossParent, crossParentMode, lp.topMargin + lp.bottomMargin,
                                lp.height, false));
            } else {
                child.measure(
                        getChildMeasureSpec(crossParent, crossParentMode, lp.leftMargin + lp.rightMargin,
                                lp.width, false),
                        getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom()
                                + lp.topMargin + lp.bottomMargin, lp.height, true));
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int crossOffset = cell >= 0 ? used * cell : crossPos;
            int left;
            int top;
            if (horizontal) {
                left = getPaddingLeft() + lineStart - scrollOffset + lp.leftMargin;
                top = getPaddingTop() + crossOffset + lp.topMargin;
                lineSize = Math.max(lineSize, width + lp.leftMargin + lp.rightMargin);
                crossPos += height + lp.topMargin + lp.bottomMargin;
            } else {
                left = getPaddingLeft() + crossOffset + lp.leftMargin;
                top = getPaddingTop() + lineStart - scrollOffset + lp.topMargin;
                lineSize = Math.max(lineSize, height + lp.topMargin + lp.bottomMargin);
                crossPos += width + lp.leftMargin + lp.rightMargin;
            }
            layoutDecorated(child, left, top, left + width, top + height);
            used += span;
        }
        contentSize = lineStart + lineSize;
        // Keeps the offset inside the content after the items or the size changed.
        offsetBy(clamp(scrollOffset) - scrollOffset);
        if (pendingPosition != RecyclerView.NO_POSITION && getChildCount() > 0) {
            offsetBy(clamp(scrollOffset + distanceTo(pendingPosition)) - scrollOffset);
            pendingPosition = RecyclerView.NO_POSITION;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? offsetBy(clamp(scrollOffset + dx) - scrollOffset) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? offsetBy(clamp(scrollOffset + dy) - scrollOffset) : 0;
    }

    /** Brings the item to the start of the list, as far as the content allows. */
    @Override
    public void scrollToPosition(int position) {
        if (recyclerView == null || getChildCount() == 0) {
            pendingPosition = position;
            return;
        }
        int distance = distanceTo(position);
        if (orientation == HORIZONTAL) {
            recyclerView.scrollBy(distance, 0);
        } else {
            recyclerView.scrollBy(0, distance);
        }
    }

    public int findLastCompletelyVisibleItemPosition() {
        boolean horizontal = orientation == HORIZONTAL;
        int start = horizontal ? getPaddingLeft() : getPaddingTop();
        int end = horizontal ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int childStart = horizontal ? child.getLeft() : child.getTop();
            int childEnd = horizontal ? child.getRight() : child.getBottom();
            if (childStart >= start && childEnd <= end) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Distance from the list's start edge to the start of the item's view. */
    private int distanceTo(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == position) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                return orientation == HORIZONTAL ? child.getLeft() - lp.leftMargin - getPaddingLeft()
                        : child.getTop() - lp.topMargin - getPaddingTop();
            }
        }
        return 0;
    }

    private int clamp(int offset) {
        int space = orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(offset, contentSize - space));
    }

    private int offsetBy(int delta) {
        scrollOffset += delta;
        if (orientation == HORIZONTAL) {
            offsetChildrenHorizontal(-delta);
        } else {
            offsetChildrenVertical(-delta);
        }
        return delta;
    }
}
