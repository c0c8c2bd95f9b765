// Stand-in for the host app's ExtrasManager: only the members this project calls.
package extras;

public class ExtrasManager {
    public static void refreshAll() {
    }
}
