// Stand-in for the host app's BaseTitleTextView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class BaseTitleTextView extends TextView {
    public final ActionBarTheme2 resourcesProvider;

    public BaseTitleTextView(Context context, ActionBarTheme2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }
}
