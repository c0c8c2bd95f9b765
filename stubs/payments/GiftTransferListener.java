// Stand-in for the host app's GiftTransferListener: only the members this project calls.
package payments;

import org.telegram.tgnet.tl.TL_stars;

public interface GiftTransferListener {
    void onGiftTransferred(TL_stars.TL_starGiftUnique gift, long peer, boolean withSettings);
}
