// Stand-in for the host app's ListClickListener: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public interface ListClickListener {
    void onItemClick(float x, float y, int position, View view);

    boolean onItemLongClick(View view);

    void onDrag(View view, float dx, float dy);
}
