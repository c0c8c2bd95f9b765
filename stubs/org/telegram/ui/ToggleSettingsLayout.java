// Stand-in for the host app's ToggleSettingsLayout: only the members this project calls.
package org.telegram.ui;

import android.widget.CompoundButton;

import org.telegram.ui.Components.AnimatedIconDrawable;
import org.telegram.ui.Components.AnimatedIconView;

public class ToggleSettingsLayout {
    public CompoundButton toggle;
    public AnimatedIconDrawable iconDrawable;
    public AnimatedIconView iconView;
}
