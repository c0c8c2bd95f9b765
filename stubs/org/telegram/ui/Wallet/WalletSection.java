// Stand-in for the host app's WalletSection: only the members this project calls.
package org.telegram.ui.Wallet;

public class WalletSection {
    public static WalletSection[] ALL = new WalletSection[0];
}
