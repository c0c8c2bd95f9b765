// Stand-in for the host app's ActionRowView: only the members this project calls.
package app.ui.coverflow;

import android.content.Context;
import android.view.View;

public class ActionRowView extends View {
    public ActionRowView(Context context) {
        super(context);
    }
}
