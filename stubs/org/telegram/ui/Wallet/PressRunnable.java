// Stand-in for the host app's PressRunnable: only the members this project calls.
package org.telegram.ui.Wallet;

public class PressRunnable implements Runnable {
    @Override
    public void run() {
    }
}
