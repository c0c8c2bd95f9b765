// Stand-in for the host app's WalletPurchaseCallback: only the members this project calls.
package payments;

import browser.ButtonProgress;
import premium.PurchaseCallback;

public class WalletPurchaseCallback {
    public final WalletPurchaseSheet sheet;
    public final ButtonProgress progress;
    public final PurchaseCallback callback;
    public final int tag;

    public WalletPurchaseCallback(WalletPurchaseSheet sheet, ButtonProgress progress, PurchaseCallback callback, int tag) {
        this.sheet = sheet;
        this.progress = progress;
        this.callback = callback;
        this.tag = tag;
    }
}
