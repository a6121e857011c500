// Replacement for Glide's GifDrawable: a Drawable that plays the
// frames of a GIF through android.graphics.Movie, or shows the first frame where Movie cannot
// decode the data.
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap firstFrame;
    private final Movie movie;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private long startTime;

    public GifDrawable(Bitmap firstFrame, Movie movie) {
        this.firstFrame = firstFrame;
        this.movie = movie != null && movie.width() > 0 && movie.height() > 0 ? movie : null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (movie == null) {
            canvas.drawBitmap(firstFrame, null, bounds, paint);
            return;
        }
        int duration = movie.duration();
        // Frames follow the time since start and repeat without end, and being hidden does not
        // pause them in this stub, unlike Glide's GifDrawable, which stops its frames while the
        // drawable is not visible.
        movie.setTime(running && duration > 0 ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0);
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) movie.width(), bounds.height() / (float) movie.height());
        movie.draw(canvas, 0, 0, paint);
        canvas.restoreToCount(save);
        if (running && duration > 0) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
