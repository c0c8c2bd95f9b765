// Stand-in for the host app's WalletController: only the members this project calls.
package org.telegram.ui.Wallet;

import java.util.HashMap;
import java.util.Map;

public class WalletController {
    private static final Map<Integer, WalletController> INSTANCES = new HashMap<>();

    public int currentAccount;
    public boolean ready;

    public WalletController(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized WalletController getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, WalletController::new);
    }

    public boolean isReady() {
        return ready;
    }

    /** The stand-in wallet never becomes ready, so queued work does not run. */
    public void runWhenReady(Runnable runnable) {
    }
}
