// Replacement for androidx.recyclerview.widget.RecyclerView: small working version, called members only.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list view that asks its adapter for one view holder per item, binds it, and lets its layout
 * manager place and scroll the item views. Views leaving the layout go to a scrap list and are
 * reused; a holder is bound again only when its position changes or the adapter marked it changed.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private final Recycler recycler = new Recycler();
    private final State state = new State();
    private final ItemAnimator itemAnimator = new DefaultItemAnimator();
    private OnScrollListener scrollListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop;
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    // Size and measure mode the layout manager lays out in (the measure spec while measuring).
    int lmWidth, lmHeight, lmWidthMode, lmHeightMode;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            recycler.invalidate(0, Integer.MAX_VALUE);
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            recycler.invalidate(positionStart, itemCount);
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        removeAllViews();
        recycler.scrap.clear();
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) {
            layout.recyclerView = null;
        }
        layout = layoutManager;
        if (layoutManager != null) {
            // A layout manager still attached to another RecyclerView is simply taken over here,
            // and that view keeps its reference to it. RecyclerView throws
            // IllegalArgumentException in that case.
            layoutManager.recyclerView = this;
        }
        removeAllViews();
        recycler.scrap.clear();
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(this, newState);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) {
            return;
        }
        int consumedX = x != 0 && layout.canScrollHorizontally() ? layout.scrollHorizontallyBy(x, recycler, state) : 0;
        int consumedY = y != 0 && layout.canScrollVertically() ? layout.scrollVerticallyBy(y, recycler, state) : 0;
        if (consumedX != 0 || consumedY != 0) {
            invalidate();
            if (scrollListener != null) {
                scrollListener.onScrolled(this, consumedX, consumedY);
            }
        }
    }

    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        lmWidthMode = MeasureSpec.getMode(widthSpec);
        lmHeightMode = MeasureSpec.getMode(heightSpec);
        lmWidth = lmWidthMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthSpec);
        lmHeight = lmHeightMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightSpec);
        if (layout == null || adapter == null
                || (lmWidthMode == MeasureSpec.EXACTLY && lmHeightMode == MeasureSpec.EXACTLY)) {
            setMeasuredDimension(
                    resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        // Lays the items out in the measure spec and wraps their bounds.
        layout.onLayoutChildren(recycler, state);
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            left = Math.min(left, child.getLeft() - lp.leftMargin);
            top = Math.min(top, child.getTop() - lp.topMargin);
            right = Math.max(right, child.getRight() + lp.rightMargin);
            bottom = Math.max(bottom, child.getBottom() + lp.bottomMargin);
        }
        int width = getPaddingLeft() + getPaddingRight() + (getChildCount() > 0 ? right - left : 0);
        int height = getPaddingTop() + getPaddingBottom() + (getChildCount() > 0 ? bottom - top : 0);
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lmWidth = r - l;
        lmHeight = b - t;
        lmWidthMode = MeasureSpec.EXACTLY;
        lmHeightMode = MeasureSpec.EXACTLY;
        if (layout != null && adapter != null) {
            layout.onLayoutChildren(recycler, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(e);
                if (dragging) {
                    scrollBy(Math.round(lastX - e.getX()), Math.round(lastY - e.getY()));
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            // Lifting the finger stops scrolling at once. There is no fling and no settling state
            // here, unlike RecyclerView, which flings by the release velocity before going idle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    private void startDragIfMoved(MotionEvent e) {
        if (dragging) {
            return;
        }
        boolean moved = (layout.canScrollHorizontally() && Math.abs(e.getX() - downX) > touchSlop)
                || (layout.canScrollVertically() && Math.abs(e.getY() - downY) > touchSlop);
        if (moved) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Keeps the view holders that are not attached, and hands out bound item views. */
    public final class Recycler {
        final List<ViewHolder> scrap = new ArrayList<>();

        public View getViewForPosition(int position) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            for (ViewHolder candidate : scrap) {
                if (candidate.itemViewType == type && (holder == null || candidate.position == position)) {
                    holder = candidate;
                    if (candidate.position == position) {
                        break;
                    }
                }
            }
            if (holder != null) {
                scrap.remove(holder);
            } else {
                holder = adapter.onCreateViewHolder(RecyclerView.this, type);
                holder.itemViewType = type;
            }
            if (!holder.bound || holder.position != position) {
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                holder.bound = true;
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rvLp;
            if (lp == null) {
                rvLp = (LayoutParams) generateDefaultLayoutParams();
            } else if (lp instanceof LayoutParams) {
                rvLp = (LayoutParams) lp;
            } else {
                rvLp = (LayoutParams) generateLayoutParams(lp);
            }
            rvLp.viewHolder = holder;
            holder.itemView.setLayoutParams(rvLp);
            return holder.itemView;
        }

        void recycle(View view) {
            ViewHolder holder = ((LayoutParams) view.getLayoutParams()).viewHolder;
            if (holder != null) {
                // The scrap list has no size limit, unlike RecyclerView's recycled view pool,
                // which by default keeps five holders per view type.
                scrap.add(holder);
            }
        }

        /** Marks the holders of the given positions for binding again. */
        void invalidate(int positionStart, int itemCount) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = ((LayoutParams) getChildAt(i).getLayoutParams()).viewHolder;
                if (holder != null && holder.position >= positionStart && holder.position - positionStart < itemCount) {
                    holder.bound = false;
                }
            }
            for (ViewHolder holder : scrap) {
                if (holder.position >= positionStart && holder.position - positionStart < itemCount) {
                    holder.bound = false;
                }
            }
        }
    }

    public static class State {
        /** Whether this is a pre-layout pass: there is none, layouts run once. */
        public boolean isPreLayout() {
            return false;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        boolean bound;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Returns the position of the last bind, even after notifyDataSetChanged and before the
         * next layout, or for a holder in scrap. RecyclerView gives NO_POSITION in those cases.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder viewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Places the item views it takes from the recycler, and moves them when the list scrolls. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public void addView(View child) {
            addView(child, -1);
        }

        public void addView(View child, int index) {
            recyclerView.addViewInLayout(child, index, child.getLayoutParams(), true);
        }

        public void removeAndRecycleView(View child, Recycler recycler) {
            recyclerView.removeViewInLayout(child);
            recycler.recycle(child);
        }

        /**
         * Views are removed from the hierarchy here and added again on each layout, where
         * RecyclerView only detaches them for the length of the pass.
         */
        public void detachAndScrapAttachedViews(Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                removeAndRecycleView(getChildAt(i), recycler);
            }
        }

        public int getChildCount() {
            return recyclerView != null ? recyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return recyclerView != null ? recyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            return recyclerView != null && recyclerView.adapter != null ? recyclerView.adapter.getItemCount() : 0;
        }

        public int getPosition(View view) {
            ViewHolder holder = ((LayoutParams) view.getLayoutParams()).viewHolder;
            return holder != null ? holder.position : NO_POSITION;
        }

        public int getWidth() {
            return recyclerView != null ? recyclerView.lmWidth : 0;
        }

        public int getHeight() {
            return recyclerView != null ? recyclerView.lmHeight : 0;
        }

        int getWidthMode() {
            return recyclerView.lmWidthMode;
        }

        int getHeightMode() {
            return recyclerView.lmHeightMode;
        }

        public int getPaddingLeft() {
            return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return recyclerView != null ? recyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return recyclerView != null ? recyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
        }

        public int getDecoratedMeasuredWidth(View child) {
            return child.getMeasuredWidth();
        }

        public int getDecoratedMeasuredHeight(View child) {
            return child.getMeasuredHeight();
        }

        public void layoutDecorated(View child, int left, int top, int right, int bottom) {
            child.layout(left, top, right, bottom);
        }

        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed,
                    lp.width, canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed,
                    lp.height, canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        public void offsetChildrenHorizontal(int dx) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
        }

        public void offsetChildrenVertical(int dy) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(dy);
            }
        }

        /**
         * Measure spec of a child: along a scrolling axis a wrap_content child is unbounded; across
         * it, wrap_content is bounded by the parent's space and match_parent takes it.
         */
        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension,
                boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (parentMode == MeasureSpec.UNSPECIFIED || (canScroll && childDimension == LayoutParams.WRAP_CONTENT)) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == LayoutParams.MATCH_PARENT) {
                return MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
    }

    /** Item changes are not animated, so the durations have no effect. */
    public abstract static class ItemAnimator {
        public void setAddDuration(long addDuration) {
        }

        public void setRemoveDuration(long removeDuration) {
        }

        public void setMoveDuration(long moveDuration) {
        }

        public void setChangeDuration(long changeDuration) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
