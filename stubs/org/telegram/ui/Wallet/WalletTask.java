// Stand-in for the host app's WalletTask: only the members this project calls.
package org.telegram.ui.Wallet;

public class WalletTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public WalletTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
