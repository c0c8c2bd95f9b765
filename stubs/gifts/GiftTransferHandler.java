// Stand-in for the host app's GiftTransferHandler: only the members this project calls.
package gifts;

public class GiftTransferHandler {
    public GiftsContainer host;
    public final GiftList giftList = new GiftList();
    public int currentAccount;

    public void update(boolean animated) {
    }
}
