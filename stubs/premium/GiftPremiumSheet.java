// Stand-in for the host app's GiftPremiumSheet: only the members this project calls.
package premium;

public class GiftPremiumSheet {
}
