// Stand-in for the host app's GiftCraftSheet: only the members this project calls.
package gifts;

public class GiftCraftSheet {
    public long selectedGiftId;
}
