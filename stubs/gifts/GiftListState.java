// Stand-in for the host app's GiftListState: only the members this project calls.
package gifts;

public class GiftListState {
    public final GiftList gifts = new GiftList();
}
