// Stand-in for the host app's ShareLinkAlert: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionBarTheme2;

public class ShareLinkAlert extends ActionBarLayout {
    public final String link;
    public final String text;

    public ShareLinkAlert(Context context, Object messages, String link, boolean channel, String text, boolean fullScreen, ActionBarTheme2 resourcesProvider) {
        super(0, context, resourcesProvider);
        this.link = link;
        this.text = text;
    }
}
