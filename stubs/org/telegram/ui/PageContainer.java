// Stand-in for the host app's PageContainer: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PageContainer extends FrameLayout {
    public final int kind;

    public PageContainer(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
