// Stand-in for the host app's InvalidationListener: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.RectF;
import android.view.View;

public interface InvalidationListener {
    void invalidateView(RectF rect, View view);
}
