// Stand-in for the host app's PendingAction: only the members this project calls.
package org.telegram.ui;

public class PendingAction implements Runnable {
    @Override
    public void run() {
    }
}
