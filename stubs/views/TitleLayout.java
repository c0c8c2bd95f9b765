// Stand-in for the host app's TitleLayout: only the members this project calls.
package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleLayout extends FrameLayout {
    public TextView titleView;

    public TitleLayout(Context context) {
        super(context);
    }
}
