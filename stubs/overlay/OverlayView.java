// Stand-in for the host app's OverlayView: only the members this project calls.
package overlay;

import android.content.Context;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
