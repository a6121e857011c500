// Replacement for com.to.aboomy.pager2banner.IndicatorView: small working version, called members only.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A row of page marks at the banner's bottom centre: each mark is radius * 2 high and
 * radius * 2 * ratio wide (the selected one with its own radius, ratio and colour). Radii are in dp.
 * Style 3 (dash) draws square marks, the others rounded ones.
 */
public class IndicatorView extends View implements Indicator {
    private static final int STYLE_DASH = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int pagerCount;
    private int currentPosition;
    private int indicatorColor = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private float radius;
    private float selectedRadius;
    private float ratio = 1;
    private float selectedRatio = 1;
    private int style;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        selectedRadius = radius;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        radius = radiusDp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radiusDp) {
        selectedRadius = radiusDp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        selectedRatio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        currentPosition = Math.min(currentPosition, Math.max(0, pagerCount - 1));
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    @Override
    public void onPageSelected(int position) {
        // Marks jump only when a page is selected. The library's indicator also follows the page
        // while it scrolls, which this one cannot do, since its Indicator interface has no scroll
        // callbacks.
        currentPosition = position;
        invalidate();
    }

    private float spacing() {
        return Math.max(radius, selectedRadius) * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pagerCount > 0
                ? (pagerCount - 1) * (radius * 2 * ratio + spacing()) + selectedRadius * 2 * selectedRatio : 0;
        float height = Math.max(radius, selectedRadius) * 2;
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float centerY = getPaddingTop() + Math.max(radius, selectedRadius);
        for (int i = 0; i < pagerCount; i++) {
            boolean selected = i == currentPosition;
            float r = selected ? selectedRadius : radius;
            float w = r * 2 * (selected ? selectedRatio : ratio);
            rect.set(x, centerY - r, x + w, centerY + r);
            paint.setColor(selected ? selectedColor : indicatorColor);
            // Dash is the only style that changes the drawing here. The library draws its own
            // shape for each of its other styles, such as the bezier one.
            float corner = style == STYLE_DASH ? 0 : r;
            canvas.drawRoundRect(rect, corner, corner, paint);
            x += w + spacing();
        }
    }
}
