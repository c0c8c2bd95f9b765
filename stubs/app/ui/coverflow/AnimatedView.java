// Stand-in for the host app's AnimatedView: only the members this project calls.
package app.ui.coverflow;

import android.content.Context;
import android.view.View;

public class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }
}
