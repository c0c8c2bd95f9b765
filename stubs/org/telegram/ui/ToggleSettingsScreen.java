// Stand-in for the host app's ToggleSettingsScreen: only the members this project calls.
package org.telegram.ui;

import android.widget.CompoundButton;

import org.telegram.ui.Components.AnimatedIconDrawable;
import org.telegram.ui.Components.AnimatedIconView;

public class ToggleSettingsScreen {
    public CompoundButton toggle;
    public AnimatedIconDrawable iconDrawable;
    public AnimatedIconView iconView;
    public boolean animationFinished;
}
