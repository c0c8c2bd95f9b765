// Stand-in for the host app's DelayedSearchRunnable: only the members this project calls.
package org.telegram.ui;

public class DelayedSearchRunnable implements Runnable {
    @Override
    public void run() {
    }
}
