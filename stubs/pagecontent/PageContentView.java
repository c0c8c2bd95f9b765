// Stand-in for the host app's PageContentView: only the members this project calls.
package pagecontent;

import android.content.Context;
import android.widget.FrameLayout;

public class PageContentView extends FrameLayout {
    public PageContentView(Context context) {
        super(context);
    }
}
