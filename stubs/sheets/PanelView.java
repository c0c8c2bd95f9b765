// Stand-in for the host app's PanelView: only the members this project calls.
package sheets;

import android.content.Context;
import android.view.View;

public class PanelView extends View {
    public boolean shown;

    public PanelView(Context context) {
        super(context);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
