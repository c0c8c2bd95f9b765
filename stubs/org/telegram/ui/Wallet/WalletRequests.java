// Stand-in for the host app's WalletRequests: only the members this project calls.
package org.telegram.ui.Wallet;

import java.util.ArrayList;

public class WalletRequests {
    public static final ArrayList<Object> pending = new ArrayList<>();
}
