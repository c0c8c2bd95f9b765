// Stand-in for the host app's PreviewContainer: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PreviewContainer extends FrameLayout {
    public View previewView;

    public PreviewContainer(Context context) {
        super(context);
    }
}
