// Stand-in for the host app's ViewGestureListener: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public interface ViewGestureListener {
    boolean onViewLongPress(View view);

    void onViewMoved(View view, float dx, float dy);
}
