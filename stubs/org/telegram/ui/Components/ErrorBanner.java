// Stand-in for the host app's ErrorBanner: only the members this project calls.
package org.telegram.ui.Components;

import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarTheme2;

public class ErrorBanner {
    public final FrameLayout parent;
    public final ActionBarTheme2 resourcesProvider;

    public ErrorBanner(FrameLayout parent, ActionBarTheme2 resourcesProvider) {
        this.parent = parent;
        this.resourcesProvider = resourcesProvider;
    }

    public void showError(TLRPC.TL_error error, boolean silent) {
    }
}
