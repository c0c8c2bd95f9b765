// Stand-in for the host app's PrivacySettingsActivity: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

public class PrivacySettingsActivity {
    public final ArrayList loadedItems = new ArrayList();

    public void updateRows(boolean animated) {
    }
}
