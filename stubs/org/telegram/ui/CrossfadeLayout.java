// Stand-in for the host app's CrossfadeLayout: only the members this project calls.
package org.telegram.ui;

public class CrossfadeLayout {
    public android.view.View firstView;
    public android.view.View secondView;
}
