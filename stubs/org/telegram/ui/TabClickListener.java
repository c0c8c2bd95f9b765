// Stand-in for the host app's TabClickListener: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public TabClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
