// Stand-in for the host app's ColorListView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class ColorListView extends View {
    public ColorListView(Context context) {
        super(context);
    }

    public void updateColors() {
    }
}
