package com.nordatec.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.to.aboomy.pager2banner.Banner;

/**
 * The lobby's game banner: a Banner that, while a finger is on it, keeps the scrolling parent set
 * by setNestedParent from taking the touch, so swipes turn the banner's pages.
 */
public class MyBanner extends Banner {
    private ViewGroup nestedParent;

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedParent(ViewGroup parent) {
        this.nestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ScrollerRecycleview2.holdParent(nestedParent, ev);
        return super.dispatchTouchEvent(ev);
    }
}
