// Replacement for com.to.aboomy.pager2banner.Banner: small working version, called members only.
package com.to.aboomy.pager2banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows its adapter's pages one at a time in a horizontal list, turns to the next page every
 * few seconds while attached (back to the first after the last), snaps to the nearest page after
 * a drag, and keeps its indicator told of the page count and position.
 */
public class Banner extends RelativeLayout {
    /**
     * This interval is fixed here, while the library's Banner lets setAutoTurningTime change it.
     */
    private static final long AUTO_TURNING_TIME = 3000;

    private final RecyclerView pager;
    private RecyclerView.Adapter adapter;
    private Indicator indicator;
    private long pagerScrollDuration = 800;
    private int currentPage;
    private int scrolled;
    private boolean dragged;
    private ValueAnimator pageAnimator;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (getPageCount() > 1) {
                showPage((currentPage + 1) % getPageCount());
            }
            postDelayed(this, AUTO_TURNING_TIME);
        }
    };

    private final RecyclerView.AdapterDataObserver pageCountObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            initIndicator();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pager.setLayoutManager(layoutManager);
        pager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragged = true;
                    stopTurning();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                    dragged = false;
                    if (pager.getWidth() > 0) {
                        // A fling settles fully before this rounds it to the nearest page, so it
                        // can land several pages away, or back where it began. The library's
                        // ViewPager2-based Banner moves at most one page per fling.
                        showPage(Math.round(scrolled / (float) pager.getWidth()));
                    }
                    startTurning();
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(pageCountObserver);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(pageCountObserver);
        pager.setAdapter(adapter);
        currentPage = 0;
        scrolled = 0;
        pager.scrollToPosition(0);
        initIndicator();
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator.getView(), indicator.getParams());
            initIndicator();
        }
        return this;
    }

    /** Duration in ms of the scroll from one page to another. */
    public Banner setPagerScrollDuration(long pagerScrollDuration) {
        this.pagerScrollDuration = pagerScrollDuration;
        return this;
    }

    private int getPageCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    private void initIndicator() {
        if (indicator != null) {
            indicator.initIndicatorCount(getPageCount());
            indicator.onPageSelected(currentPage);
        }
    }

    private void showPage(int page) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, count - 1));
        if (indicator != null) {
            indicator.onPageSelected(currentPage);
        }
        if (pageAnimator != null) {
            pageAnimator.cancel();
        }
        int distance = currentPage * pager.getWidth() - scrolled;
        if (distance == 0) {
            return;
        }
        pageAnimator = ValueAnimator.ofInt(0, distance).setDuration(pagerScrollDuration);
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                pager.scrollBy(value - done, 0);
                done = value;
            }
        });
        pageAnimator.start();
    }

    private void startTurning() {
        removeCallbacks(turning);
        postDelayed(turning, AUTO_TURNING_TIME);
    }

    private void stopTurning() {
        removeCallbacks(turning);
        if (pageAnimator != null) {
            pageAnimator.cancel();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After a size change the current page starts again at the left edge.
        if ((pageAnimator == null || !pageAnimator.isRunning()) && !dragged) {
            pager.scrollBy(currentPage * pager.getWidth() - scrolled, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
