// Stand-in for the host app's ToggleSettingsFragment: only the members this project calls.
package org.telegram.ui;

import android.widget.CompoundButton;

import org.telegram.ui.Components.AnimatedIconDrawable;

public class ToggleSettingsFragment {
    public CompoundButton toggle;
    public AnimatedIconDrawable iconDrawable;
    public final HeaderView header = new HeaderView();
}
