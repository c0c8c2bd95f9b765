// Stand-in for the host app's ProfileStoriesView: only the members this project calls.
package org.telegram.ui.Stories;

import android.content.Context;
import android.view.View;

public class ProfileStoriesView extends View {
    public ProfileStoriesView(Context context) {
        super(context);
    }
}
