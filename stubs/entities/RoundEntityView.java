// Stand-in for the host app's RoundEntityView: only the members this project calls.
package entities;

import android.content.Context;
import android.view.View;

public class RoundEntityView extends View {
    public RoundEntityView(Context context) {
        super(context);
    }
}
