// Stand-in for the host app's PurchaseTarget: only the members this project calls.
package app.callbacks;

public class PurchaseTarget {
}
