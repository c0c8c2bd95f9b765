// Stand-in for the host app's MessageSelection: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

import org.telegram.messenger.ChatObject;

public class MessageSelection {
    public boolean active;

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
    }

    public void toggle(ChatObject message, View view, int type) {
    }
}
