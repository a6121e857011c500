/*
 * A RecyclerView that scrolls itself by a small fixed step on a timer and pauses while it is
 * touched. startPolling sets the running and resumable flags and posts the shared PollTask. Each
 * run scrolls once and reposts itself, so the chain continues until stopPolling clears running and
 * removes the pending post. A touch down stops the chain, and a release, cancel or outside touch
 * restarts it while resumable is set.
 */
package com.dalrolor.marquee_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    public boolean running;
    public boolean resumable;

    public PollTask scrollTask = new PollTask(this);

    /**
     * Holds the view only weakly, so a queued task does not keep the view reachable. When the view
     * is gone or either flag is false, run returns without reposting and the chain ends.
     */
    public static class PollTask implements Runnable {

        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView autoPollRecyclerView) {
            viewRef = new WeakReference<>(autoPollRecyclerView);
        }

        @Override
        public void run() {
            try {
                AutoPollRecyclerView autoPollRecyclerView = viewRef.get();
                if (autoPollRecyclerView == null || !isRunning(autoPollRecyclerView) || !isResumable(autoPollRecyclerView)) {
                    return;
                }

                // Moves 2 pixels on each axis per run and queues the next run 12 ms later;
                // reposting the view's own scrollTask keeps a single chain.
                autoPollRecyclerView.scrollBy(2, 2);
                autoPollRecyclerView.postDelayed(getScrollTask(autoPollRecyclerView), 12);
            } catch (IllegalStateException e) {
                Log.i("IllegalStateException", " IllegalStateException " + e);
            }

        }
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isResumable(AutoPollRecyclerView autoPollRecyclerView) {
        return autoPollRecyclerView.resumable;
    }

    public static boolean isRunning(AutoPollRecyclerView autoPollRecyclerView) {
        return autoPollRecyclerView.running;
    }

    public static PollTask getScrollTask(AutoPollRecyclerView autoPollRecyclerView) {
        return autoPollRecyclerView.scrollTask;
    }

    public void stopPolling() {
        running = false;
        removeCallbacks(scrollTask);
    }


    /**
     * Stopping first removes any pending post, so a second call does not start a second chain that
     * would double the scroll speed.
     */
    public void startPolling() {
        if (running) {
            stopPolling();
        }

        running = true;
        resumable = true;
        postDelayed(scrollTask, 12);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Only resumable is checked here, not running, so lifting the finger resumes the
                // chain that ACTION_DOWN stopped.
                if (resumable) {
                    startPolling();
                }
                break;
        }

        return super.onTouchEvent(event);
    }


}
