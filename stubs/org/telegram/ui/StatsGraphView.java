// Stand-in for the host app's StatsGraphView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class StatsGraphView extends FrameLayout {
    public GraphSource currentSource;
    public final GraphSource.State sourceState = new GraphSource.State();

    public StatsGraphView(Context context) {
        super(context);
    }
}
