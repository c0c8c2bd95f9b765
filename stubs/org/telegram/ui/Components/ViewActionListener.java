// Stand-in for the host app's ViewActionListener: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public interface ViewActionListener {
    void onItemClick(float x, float y, int position, View view);
}
