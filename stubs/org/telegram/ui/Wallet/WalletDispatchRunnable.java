// Stand-in for the host app's WalletDispatchRunnable: only the members this project calls.
package org.telegram.ui.Wallet;

public class WalletDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public WalletDispatchRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
    }
}
