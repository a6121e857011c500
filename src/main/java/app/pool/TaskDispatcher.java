/*
 * Lazily creates one TaskExecutor per dispatcher through the subclass's createExecutor and
 * forwards each task to it. createThreadHook gives a hook that renames a worker thread and sets
 * its priority before it runs a NamedTask.
 */
package app.pool;

public abstract class TaskDispatcher {
    public final byte[] lock = new byte[0];
    public TaskExecutor executor;

    public abstract TaskExecutor createExecutor();

    public TaskDispatcher() {
    }

    public void execute(Runnable task) {
        // Double-checked: the unlocked test skips the lock once an executor exists, and the locked
        // test stops two first callers from each creating one.
        if (null == executor) {
            synchronized (lock) {
                if (null == executor) {
                    executor = createExecutor();
                }
            }
        }
        executor.submit(task);
    }

    public TaskExecutor.ExecutorHook createThreadHook() {
        return new TaskExecutor.ExecutorHook() {
            @Override
            public void onAfterExecute(Runnable r, Throwable t) {
            }

            @Override
            public void onBeforeExecute(Thread t, Runnable r) {
                // Other runnables leave the thread as it is; a NamedTask's name and priority stay
                // on the thread after it finishes, until another NamedTask changes them.
                if (r instanceof NamedTask) {
                    NamedTask tasknamed = (NamedTask) r;
                    String name = tasknamed.name;
                    if (null != name) {
                        t.setName(name);
                    }
                    t.setPriority(tasknamed.priority);
                }
            }
        };
    }

    public static class NamedTask implements Runnable {
        public String name;
        public int priority = Thread.NORM_PRIORITY;
        public Runnable task;

        @Override
        public void run() {
            this.task.run();
        }
    }
}
