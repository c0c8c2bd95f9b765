// Stand-in for the host app's WalletRequestTask: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.Wallet.WalletController;

public class WalletRequestTask implements Runnable {
    public final int account;
    public final Object onLoaded;
    public final WalletController controller;

    public WalletRequestTask(int account, Object onLoaded, WalletController controller) {
        this.account = account;
        this.onLoaded = onLoaded;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
