// Stand-in for the host app's PurchaseCallback: only the members this project calls.
package premium;

public interface PurchaseCallback {
}
