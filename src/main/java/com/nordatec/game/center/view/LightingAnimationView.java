/*
 * Draws a slanted, translucent white band that sweeps left to right across the view every 1.5 s
 * for as long as the view is attached to a window.
 */
package com.nordatec.game.center.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A light band that sweeps across the view again and again (laid over the login buttons).
 */
public class LightingAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Null until the first size is known; onDraw skips drawing until then.
     */
    private LinearGradient shader;
    private ValueAnimator animator;
    /**
     * The animator's current value, from 0 to 1, giving the band's place in the sweep.
     */
    private float progress;

    public LightingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs transparent, half-opaque white, then transparent along the vector (w/3, h), so the
        // band leans. CLAMP extends the transparent end colours beyond both ends.
        shader = new LinearGradient(0, 0, w / 3f, h, new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF},
                null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach, since detach cancels and drops the old one;
        // every frame stores the value and redraws.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shader == null) {
            return;
        }
        float band = getWidth() / 3f;
        // Moves the band from -width/3 at progress 0, fully left of the view, to width at progress
        // 1, fully right; for example, width 300 moves it from -100 to 300.
        matrix.setTranslate(-band + progress * (getWidth() + band), 0);
        shader.setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
