// Stand-in for the host app's ResaleController: only the members this project calls.
package payments;

import java.util.HashMap;
import java.util.Map;

import currency.PaymentCurrency;
import org.telegram.tgnet.tl.TL_stars;

public class ResaleController {
    private static final Map<String, ResaleController> INSTANCES = new HashMap<>();

    public final int currentAccount;
    public final PaymentCurrency currency;

    public ResaleController(int currentAccount, PaymentCurrency currency) {
        this.currentAccount = currentAccount;
        this.currency = currency;
    }

    public static synchronized ResaleController getInstance(int account, PaymentCurrency currency) {
        return INSTANCES.computeIfAbsent(account + "/" + currency, key -> new ResaleController(account, currency));
    }

    public void requestPurchase(TL_stars.TL_starGiftUnique gift, long ownerId, Object peer, boolean showSheet, Object callback) {
    }
}
