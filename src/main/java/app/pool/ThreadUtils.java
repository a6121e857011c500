/*
 * Lazily builds one process-wide CachedTaskPool sized from the CPU count and runs tasks on it.
 * execute calls init first, so callers need no separate setup; init also starts a HandlerThread.
 * All fields are static and shared by every caller.
 */
package app.pool;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;

public class ThreadUtils {

    public static boolean initialized = false;

    public static final String threadName;

    public static CachedTaskPool pool;

    public static int poolSize = 1;

    static {
        StringDecoder.decode("");
        threadName = StringDecoder.decode("");
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void checkNotMainThread() {
        // Throws when called on the main looper's thread, for code that must run in the
        // background.
        if (isMainThread()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static int getPoolSize() {
        return poolSize;
    }

    public static void execute(Runnable task) {
        init();
        pool.execute(task);

    }

    public static void init() {

        if (initialized) return;

        // one thread less than the cores, kept between 1 and 12
        poolSize = Runtime.getRuntime().availableProcessors() - 1;

        // Example: 8 cores give 7; 1 core gives 0, raised to 1; 16 cores give 15, cut to 12.
        if (poolSize < 1) poolSize = 1;

        if (poolSize > 12) poolSize = 12;

        pool = new CachedTaskPool();


        final HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        new Handler(handlerThread.getLooper());
        new Handler(Looper.getMainLooper());

        initialized = true;

    }


    public static class CachedTaskPool extends TaskDispatcher {
        @Override
        public TaskExecutor createExecutor() {
            // The core size is poolSize and the maximum 12, so the core never exceeds the maximum;
            // with core timeout on, even core threads exit after 60 s idle.
            final TaskExecutor ret = TaskExecutor.createPool(StringDecoder.decode(""), ThreadUtils.getPoolSize(), 12,
                    60L, TimeUnit.SECONDS, false, createThreadHook());
            ret.setCoreThreadTimeOut(true);
            return ret;
        }
    }


}
