// Stand-in for the host app's ResalePurchaseCallback: only the members this project calls.
package org.telegram.ui;

import currency.PaymentCurrency;
import gifts.GiftPickerSheet;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionBarLayout;

public class ResalePurchaseCallback {
    public final GiftPickerSheet picker;
    public final ActionBarLayout sheet;
    public final PaymentCurrency currency;
    public final TL_stars.TL_starGiftUnique gift;
    public final long ownerId;

    public ResalePurchaseCallback(GiftPickerSheet picker, ActionBarLayout sheet, PaymentCurrency currency, TL_stars.TL_starGiftUnique gift, long ownerId) {
        this.picker = picker;
        this.sheet = sheet;
        this.currency = currency;
        this.gift = gift;
        this.ownerId = ownerId;
    }
}
