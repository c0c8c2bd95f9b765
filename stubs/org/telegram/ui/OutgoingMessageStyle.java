// Stand-in for the host app's OutgoingMessageStyle: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OutgoingMessageStyle extends FrameLayout {
    public TextView titleView;

    public OutgoingMessageStyle(Context context) {
        super(context);
    }

    public ThemeDelegateImpl delegate;
    public android.graphics.drawable.Drawable msgOutDrawable;
    public android.graphics.drawable.Drawable msgOutSelectedDrawable;
    public android.graphics.drawable.Drawable msgOutMediaDrawable;
    public android.graphics.drawable.Drawable msgOutMediaSelectedDrawable;
}
