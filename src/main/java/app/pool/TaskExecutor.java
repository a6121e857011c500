/*
 * Wraps a ThreadPoolExecutor whose overflow is retried instead of thrown away. When pool and queue
 * are full, the rejection handler parks the task in pendingQueue; a static single-thread scheduler
 * runs QueueDrainer every 1500 ms, which resubmits at most one parked task per registered pool.
 * Only pools made through createPool are registered by name in the static pools map and so seen by
 * the drainer. The scheduler is started by the first constructor call and shared by all instances.
 */
package app.pool;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util.Logger;

public class TaskExecutor {

    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    public static final HashMap<String, TaskExecutor> pools = new HashMap<>();
    public static ScheduledExecutorService scheduler = null;
    public static QueueDrainer queueDrainer = null;
    public ThreadPoolExecutor executor = null;
    public Queue<Runnable> pendingQueue = null;
    public RejectedExecutionHandler rejectionHandler = null;
    public final Object lock = new Object();

    public TaskExecutor() {
        // Defaults: four fixed threads, zero keep-alive, a FIFO queue and no hook.
        this(4, 4, 0L, KEEP_ALIVE_UNIT, false, null);
    }

    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, boolean usePriority, ExecutorHook hook) {
        this.pendingQueue = new ConcurrentLinkedQueue<>();
        // Set up once, by whichever instance is constructed first; later instances reuse the same
        // drainer and scheduler.
        if (queueDrainer == null) {
            queueDrainer = new QueueDrainer();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(queueDrainer, 0L, 1500L, TimeUnit.MILLISECONDS);
        }

        // Must come before the ThreadPoolExecutor is built, since its constructor takes
        // rejectionHandler and throws on null.
        this.initRejectionHandler();

        // LinkedBlockingQueue(16) holds at most 16 tasks, after which threads up to
        // maximumPoolSize start and then tasks are rejected; for PriorityBlockingQueue 16 is only
        // an initial capacity that grows, so that queue never rejects and the pool stays at
        // corePoolSize threads.
        BlockingQueue queue = usePriority ? new PriorityBlockingQueue<>(16) : new LinkedBlockingQueue<>(16);

        if (hook == null) {
            this.executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, this.rejectionHandler);
        } else {
            this.executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, this.rejectionHandler) {
                @Override
                public void afterExecute(Runnable r, Throwable t) {
                    hook.onAfterExecute(r, t);
                }

                @Override
                public void beforeExecute(Thread t, Runnable r) {
                    hook.onBeforeExecute(t, r);
                }
            };
        }
    }

    public static TaskExecutor createPool(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, boolean usePriority, ExecutorHook hook) {
        // Invalid arguments return null: for example (name, 4, 2, ...) fails because the maximum
        // is below the core size. A repeated name replaces the earlier pool in the map, and the
        // drainer then no longer sees the old one.
        if (name != null && !"".equals(name.trim()) && corePoolSize >= 0 && maximumPoolSize > 0 && maximumPoolSize >= corePoolSize && keepAliveTime >= 0L) {
            TaskExecutor pool = new TaskExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, usePriority, hook);
            synchronized (pools) {
                pools.put(name, pool);
                return pool;
            }
        } else {
            return null;
        }
    }

    public void setCoreThreadTimeOut(boolean value) {
        this.executor.allowCoreThreadTimeOut(value);
    }

    public void submit(Runnable task) {
        if (task != null) {
            try {
                // A full pool does not throw here, because the handler parks the task; any
                // exception that does occur is logged and the task is dropped.
                this.executor.execute(task);
            } catch (Exception e) {
                Logger.logErrorMessage(e.toString());
            }

        }
    }

    // tasks rejected by a full pool are parked and resubmitted later by the drainer
    public final void initRejectionHandler() {
        this.rejectionHandler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
                synchronized (TaskExecutor.this.lock) {
                    TaskExecutor.this.pendingQueue.offer(task);
                }
            }
        };
    }

    public final void drainPendingTasks() {
        synchronized (this.lock) {
            // One task per call: at the 1500 ms period, ten parked tasks take about 15 s to
            // re-enter, and a task rejected again is parked once more at the tail.
            if (this.hasPendingTasks()) {
                Runnable task = this.pendingQueue.poll();
                if (task != null) {
                    this.submit(task);
                }
            }

        }
    }

    public boolean hasPendingTasks() {
        return !this.pendingQueue.isEmpty();
    }

    public static class QueueDrainer implements Runnable {
        @Override
        public void run() {
            synchronized (pools) {
                // Sets the scheduler thread to Android's background priority level.
                android.os.Process.setThreadPriority(10);

                // The pools lock is held across every drain, so createPool waits while a pass
                // runs.
                for (TaskExecutor pool : pools.values()) {
                    pool.drainPendingTasks();
                }
            }
        }
    }

    public interface ExecutorHook {
        void onAfterExecute(Runnable task, Throwable error);

        void onBeforeExecute(Thread thread, Runnable task);
    }


}
