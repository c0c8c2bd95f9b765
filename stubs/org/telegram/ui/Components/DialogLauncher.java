// Stand-in for the host app's DialogLauncher: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class DialogLauncher {
    public Context hostContext;
    public ActionBarTheme2 resourcesProvider;

    public Context getHostContext() {
        return hostContext;
    }
}
