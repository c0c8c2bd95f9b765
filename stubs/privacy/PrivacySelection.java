// Stand-in for the host app's PrivacySelection: only the members this project calls.
package privacy;

import java.util.ArrayList;

public class PrivacySelection {
    public final ArrayList<Object> rules = new ArrayList<>();
}
