// Stand-in for the host app's DispatchQueue: only the members this project calls.
package org.telegram.messenger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DispatchQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void postRunnable(Runnable runnable) {
        executor.execute(runnable);
    }
}
