// Stand-in for the host app's PremiumPreviewFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PremiumPreviewFragment extends ActionBarHost {
    public final int type;
    public final String source;
    public final gradients.GradientTools gradientTools = new gradients.GradientTools();
    public boolean solidBackground;
    public android.view.View backgroundView;
    public float scrollProgress;

    public int getThemedColor(int key) {
        return org.telegram.ui.ActionBar.Theme.getColor(key, resourceProvider);
    }

    public PremiumPreviewFragment(int type, String source) {
        this.type = type;
        this.source = source;
    }
}
