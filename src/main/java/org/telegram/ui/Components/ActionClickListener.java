/*
 * Click listener that closes its ActionPanel by calling dismiss(true). The type 0 branch and the
 * default branch run the same call, so the type value does not change what a click does.
 */
package org.telegram.ui.Components;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final ActionPanel owner;

    public ActionClickListener(ActionPanel actionPanel, int type) {
        this.type = type;
        this.owner = actionPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.owner.dismiss(true);
                return;
            default:
                this.owner.dismiss(true);
                return;
        }
    }
}
