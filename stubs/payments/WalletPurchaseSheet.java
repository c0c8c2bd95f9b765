// Stand-in for the host app's WalletPurchaseSheet: only the members this project calls.
package payments;

public class WalletPurchaseSheet {
    public int currentAccount;
}
