/*
 * Lays out items in one horizontal row and, while looping is on, wraps from the last adapter
 * position to the first and back, so the row scrolls without end. onLayoutChildren places items
 * left to right from position 0 until the row passes the view width. On each horizontal scroll,
 * fill adds at most one item at the edge that content is moving away from, the children are
 * shifted by the consumed distance, and recycleOffscreen removes those that have left the view.
 * Vertical scrolling is refused.
 */
package com.dalrolor.marquee_lib.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc   : 无限循环滚动
 * </pre>
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    public boolean looping = true;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    /**
     * Returns either dx or 0. Any non-zero distance that fill accepts is consumed in full, because
     * fill does not clamp it.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 移动屏幕内的所有itemView，修改它们相对于RecyclerView的位置
        // dx > 0时，手指向左滑动，屏幕内容应该向左移动，itemView的left-dx < 0
        // dx < 0时，手指向右滑动，屏幕内容应该向右移动，itemView的left-dx > 0
        int consumed = fill(dx, recycler, state);
        // Zero comes from having no children, a dx of 0, or a non-looping end that already shows a
        // gap; the children then stay where they are.
        if (consumed == 0) {
            return 0;
        }
        offsetChildrenHorizontal(-1 * consumed);
        // 移动完成后，判断itemView是否还在屏幕内，不在就回收itemView
        recycleOffscreen(dx, recycler, state);
        return consumed;
    }

    /**
     * 判断是否需要回收
     */
    public final void recycleOffscreen(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Walks from the last child down, so removing a child does not shift the indices still to
        // be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View itemView = getChildAt(i);
            if (null == itemView) {
                continue;
            }

            // Only views past the edge that content moves toward are removed; a dx of 0 takes the
            // else branch and checks the right side.
            if (dx > 0) {
                // 手指向左滑动，判断itemView的右边是不是已经到屏幕外边了
                if (itemView.getRight() < 0) {
                    removeAndRecycleView(itemView, recycler);
                }
            } else {
                // 手指向右滑动，判断itemView的左边是不是已经到屏幕外边了
                if (itemView.getLeft() > getWidth()) {
                    removeAndRecycleView(itemView, recycler);
                }
            }
        }
    }

    /**
     * 判断是否需要填充
     */
    public final int fill(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // At most one view is added per call, however large dx is, and the check uses positions
        // from before the shift.
        if (dx > 0) {
            // 拖动条向左滑动时，判断最后一个显示的itemView的右边是不是还有空隙
            View rightItemView = getChildAt(getChildCount() - 1);
            if (rightItemView == null) {
                return 0;
            }
            int position = getPosition(rightItemView);
            // With dx 2 and the right edge at width minus 1, an item is added; an edge exactly at
            // the width adds nothing, and the 2-pixel shift leaves a gap until the next call.
            if (rightItemView.getRight() < getWidth()) {
                if (position == getItemCount() - 1) {
                    if (looping) {
                        // Wraps past the last position, so with 5 items, position 4 is followed on
                        // the right by position 0.
                        position = 0;
                    }else {
                        return 0;
                    }

                } else {
                    position = position + 1;
                }

                // itemView不存在，尝试去缓存里面拿一个，缓存里面没有再创建
                View itemView = recycler.getViewForPosition(position);
                if (itemView == null) {
                    return dx;
                }
                addView(itemView);
                // 测量itemView，然后摆放到rightItem的右边
                measureChildWithMargins(itemView, 0, 0);
                int width = getDecoratedMeasuredWidth(itemView);
                int height = getDecoratedMeasuredHeight(itemView);
                // Placed flush against the current right edge with its top at 0, using the
                // decorated size so item decorations are included.
                layoutDecorated(itemView, rightItemView.getRight(), 0, rightItemView.getRight() + width, height);
            }
        } else {
            // 拖动条向右滑动，判断第一个显示的itemView的左边是不是还有空隙
            View leftItemView = getChildAt(0);
            if (leftItemView == null) {
                return 0;
            }
            int position = getPosition(leftItemView);
            // Uses >= 0, so a left edge exactly at 0 already counts as a gap, and a new item is
            // added before the shift.
            if (leftItemView.getLeft() >= 0) {
                if (position == 0) {
                    if (looping) {
                        // Wraps before position 0, so with 5 items, position 4 is laid out to the
                        // left of position 0.
                        position = getItemCount() - 1;
                    }else{
                        return 0;
                    }
                } else {
                    position = position - 1;
                }
                View itemView = recycler.getViewForPosition(position);
                if (itemView == null) {
                    return 0;
                }
                // Inserting at index 0 keeps child order matching left-to-right screen order,
                // which the first-child and last-child lookups in fill rely on.
                addView(itemView, 0); // 添加到第一个位置
                measureChildWithMargins(itemView, 0, 0);
                int width = getDecoratedMeasuredWidth(itemView);
                int height = getDecoratedMeasuredHeight(itemView);
                layoutDecorated(itemView,  leftItemView.getLeft() - width, 0, leftItemView.getLeft(), height);
            }
        }
        return dx;
    }


    /**
     * 是否循环滑动
     */
    public void setLooping(boolean enable){
        looping = enable;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing is laid out when the adapter is empty or during the pre-layout pass.
        if (getItemCount() <= 0) {
            return;
        }
        if (state.isPreLayout()) {
            return;
        }

        // 先将RecyclerView上所有的itemView临时分离缓存起来，后续布局摆放只是重新分配位置
        detachAndScrapAttachedViews(recycler);

        // usedSpace is the running right edge, and each item spans from usedSpace minus its width
        // to usedSpace. With a 300-pixel width and 120-pixel items, the items end at 120, 240 and
        // 360, and the loop stops after the third because 360 exceeds 300.
        int usedSpace = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View itemView = recycler.getViewForPosition(i);
            addView(itemView);

            // 这个方法会调用View的measure方法进行测量
            measureChildWithMargins(itemView, 0, 0);
            int width = getDecoratedMeasuredWidth(itemView);
            int height = getDecoratedMeasuredHeight(itemView);
            usedSpace += width;
            layoutDecorated(itemView, usedSpace - width, 0, usedSpace, height);
            // A row that ends exactly at the width does not stop the loop, so one more item is
            // placed past the edge.
            if (usedSpace > getWidth()) {
                break;
            }
        }
    }
}
