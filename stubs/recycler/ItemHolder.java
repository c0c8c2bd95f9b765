// Stand-in for the host app's ItemHolder: only the members this project calls.
package recycler;

public class ItemHolder {
}
