package com.nordatec.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a scrolling parent: while a finger is on the list, the parent set by
 * setNestedParent does not take the touch, so the list scrolls itself.
 */
public class ScrollerRecycleview2 extends RecyclerView {
    private ViewGroup nestedParent;

    public ScrollerRecycleview2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedParent(ViewGroup parent) {
        this.nestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        holdParent(nestedParent, ev);
        return super.dispatchTouchEvent(ev);
    }

    /** While a finger is down on a nested view, its scrolling parent (if any) does not take the touch. */
    static void holdParent(ViewGroup parent, MotionEvent ev) {
        if (parent != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }
}
