// Stand-in for the host app's ColorHeaderView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class ColorHeaderView extends View {
    public ColorHeaderView(Context context) {
        super(context);
    }

    public void updateColors() {
    }
}
