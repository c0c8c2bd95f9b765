// Stand-in for the host app's PendingBatch: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class PendingBatch {
    public final ArrayList<Object> pendingItems = new ArrayList<>();
    public int currentAccount;
    public Runnable flushRunnable;
}
