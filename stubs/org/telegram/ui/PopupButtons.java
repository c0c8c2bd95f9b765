// Stand-in for the host app's PopupButtons: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionTextView;
import org.telegram.ui.Components.ButtonStrip;

public class PopupButtons extends FrameLayout {
    public final ActionTextView textView = new ActionTextView();
    public final ButtonStrip buttonStrip = new ButtonStrip();

    public PopupButtons(Context context) {
        super(context);
    }
}
