// Stand-in for the host app's DispatchQueue: only the members this project calls.
package org.telegram.messenger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DispatchQueue {
    /** Puts the runnable on this queue. */
    public void enqueue(Runnable runnable) {
        postRunnable(runnable);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void postRunnable(Runnable runnable) {
        executor.execute(runnable);
    }

    private final java.util.Map<Runnable, java.util.concurrent.ScheduledFuture<?>> delayedRunnables = new java.util.concurrent.ConcurrentHashMap<>();
    private java.util.concurrent.ScheduledExecutorService delayedExecutor;

    /** Runs the runnable on this queue after the delay in milliseconds. */
    public synchronized void postRunnable(Runnable runnable, long delay) {
        if (delayedExecutor == null) {
            delayedExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "DispatchQueue-delay");
                thread.setDaemon(true);
                return thread;
            });
        }
        delayedRunnables.put(runnable, delayedExecutor.schedule(() -> {
            delayedRunnables.remove(runnable);
            executor.execute(runnable);
        }, delay, java.util.concurrent.TimeUnit.MILLISECONDS));
    }

    /** Takes a runnable posted with a delay off the queue before it runs. */
    public void cancelRunnable(Runnable runnable) {
        java.util.concurrent.ScheduledFuture<?> future = runnable == null ? null : delayedRunnables.remove(runnable);
        if (future != null) {
            future.cancel(false);
        }
    }
}
