// Stand-in for the host app's ActionCellView: only the members this project calls.
package app.ui.coverflow;

import android.content.Context;
import android.view.View;

public class ActionCellView extends View {
    public ActionCellView(Context context) {
        super(context);
    }
}
