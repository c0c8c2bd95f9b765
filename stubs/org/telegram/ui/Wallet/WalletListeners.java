// Stand-in for the host app's WalletListeners: only the members this project calls.
package org.telegram.ui.Wallet;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class WalletListeners {
    public static final CopyOnWriteArrayList<WeakReference<Runnable>> listeners = new CopyOnWriteArrayList<>();
}
