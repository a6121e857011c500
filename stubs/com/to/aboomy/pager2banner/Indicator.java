// Replacement for com.to.aboomy.pager2banner.Indicator: small working version, called members only.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

/** A view that a Banner shows over its pages and keeps told of the page count and the current page. */
public interface Indicator {
    void initIndicatorCount(int pagerCount);

    View getView();

    RelativeLayout.LayoutParams getParams();

    void onPageSelected(int position);
}
