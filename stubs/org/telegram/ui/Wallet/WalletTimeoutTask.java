// Stand-in for the host app's WalletTimeoutTask: only the members this project calls.
package org.telegram.ui.Wallet;

public class WalletTimeoutTask implements Runnable {
    public final Runnable task;
    public final boolean[] finished;
    public final WalletResultCallback callback;
    public final int kind;

    public WalletTimeoutTask(Runnable task, boolean[] finished, WalletResultCallback callback, int kind) {
        this.task = task;
        this.finished = finished;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
