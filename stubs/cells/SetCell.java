// Stand-in for the host app's SetCell: only the members this project calls.
package cells;

import android.content.Context;
import android.view.View;

public class SetCell extends View {
    public boolean checked;

    public SetCell(Context context) {
        super(context);
    }

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
