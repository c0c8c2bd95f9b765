// Stand-in for the host app's ThemeActivity: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.tl.TL_account;

public class ThemeActivity {
    public TL_account.contentSettings contentSettings;

    public static void applyContentSettings(ThemeActivity activity, TL_account.contentSettings settings) {
        activity.contentSettings = settings;
    }

    public Object pendingDialog;
    public Object pendingTheme;
    public Object pendingAccent;
}
