// Stand-in for the host app's PrivacyControlActivity: only the members this project calls.
package org.telegram.ui;

import android.widget.CompoundButton;

import org.telegram.ui.Components.AnimatedIconDrawable;

public class PrivacyControlActivity {
    public CompoundButton toggle;
    public AnimatedIconDrawable iconDrawable;
    public final HeaderView header = new HeaderView();
}
