// Stand-in for the host app's InlineTextView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class InlineTextView extends View {
    public InlineTextView(Context context, boolean splitByWords, boolean preferScale, boolean startFromEnd) {
        super(context);
    }

    /** The width of the text drawn; the stand-in draws none. */
    public float getTextWidth() {
        return 0;
    }
}
