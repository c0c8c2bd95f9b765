// Stand-in for the host app's MentionView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class MentionView extends View {
    public MentionView(Context context) {
        super(context);
    }

    /** The stand-in measures nothing: the given width comes back. */
    public int measureWidth(int width) {
        return width;
    }
}
