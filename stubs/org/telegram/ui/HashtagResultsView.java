// Stand-in for the host app's HashtagResultsView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class HashtagResultsView extends FrameLayout {
    public final ThemedView owner;

    public HashtagResultsView(ThemedView owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
