// Stand-in for the host app's SettingsStore: only the members this project calls.
package org.telegram.messenger;

import android.content.SharedPreferences;

public class SettingsStore {
    public static SharedPreferences mainSettings;

    public static SharedPreferences getMainSettings() {
        return mainSettings;
    }
}
