// Stand-in for the host app's PhotoControlView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PhotoControlView extends View {
    public boolean locked;
    public ActionBarHost fragment;
    public long startPosition;
    public long savedPosition;
    public long startTime;
    public boolean started;
    public int currentAccount;
    public Object owner;

    public PhotoControlView(Context context) {
        super(context);
    }

    public void update() {
    }
}
