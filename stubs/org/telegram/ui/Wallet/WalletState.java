// Stand-in for the host app's WalletState: only the members this project calls.
package org.telegram.ui.Wallet;

public class WalletState {
    public static boolean ready;
}
