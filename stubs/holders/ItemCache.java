// Stand-in for the host app's ItemCache: only the members this project calls.
package holders;

public class ItemCache {
}
