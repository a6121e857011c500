/*
 * Shared scheduling helpers: a main-looper Handler for UI work, a fixed pool of 8 threads for
 * background work, and an unbounded cached pool. Delayed background tasks wait on the main handler
 * and then move to the fixed pool, so the delay never occupies a worker thread. Every scheduling
 * failure, such as rejection after shutdown, is swallowed, so a task may silently never run.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most 8 tasks run at once here, and extra tasks queue without limit.
     */
    public static final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(8);
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    public static void executeDelayed(final Runnable task, final long delayMillis){
        try {
            // A delay of zero or less skips the handler and submits at once.
            if (delayMillis <= 0) {
                backgroundExecutor.execute(task);
            } else {
                // The timer runs on the main looper, and only the hand-off to the pool happens
                // there, not the task itself.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundExecutor.execute(task);
                    }
                }, delayMillis);
            }
        }catch (Throwable ignore){
        }
    }

    public static void execute(final Runnable task){
        executeDelayed(task,0);
    }

    public static void runOnUiThread(Runnable task){
        runOnUiThreadDelayed(task,0);
    }

    /**
     * A delay of zero or less still posts rather than running inline, so the task always runs
     * after the current main-thread message.
     */
    public static void runOnUiThreadDelayed(final Runnable task, final long delayMillis){
        try {
            if(delayMillis<=0){
                mainHandler.post(task);
            }else{
                mainHandler.postDelayed(task,delayMillis);
            }
        }catch (Throwable ignore){
        }
    }
}
