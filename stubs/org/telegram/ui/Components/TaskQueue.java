// Stand-in for the host app's TaskQueue: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class TaskQueue {
    /** Runnables waiting together. */
    public static class Batch {
        public final ArrayList<Runnable> runnables = new ArrayList<>();
    }
}
