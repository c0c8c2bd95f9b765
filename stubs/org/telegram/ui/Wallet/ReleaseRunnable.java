// Stand-in for the host app's ReleaseRunnable: only the members this project calls.
package org.telegram.ui.Wallet;

public class ReleaseRunnable implements Runnable {
    @Override
    public void run() {
    }
}
