// Stand-in for the host app's TaskQueue: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class TaskQueue {
    private static TaskQueue instance;

    public final ArrayList<Runnable> posted = new ArrayList<>();

    public static synchronized TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        posted.add(runnable);
    }
}
