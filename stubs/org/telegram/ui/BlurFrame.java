// Stand-in for the host app's BlurFrame: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurFrame extends FrameLayout {
    public View toolbar;
    public ViewGroup contentView;
    public View blurView;
    public View inputView;

    public BlurFrame(Context context) {
        super(context);
    }
}
