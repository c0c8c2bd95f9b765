// Stand-in for the host app's ControlPanel: only the members this project calls.
package panels;

import android.view.View;

import switches.CheckBoxDrawable;
import themes.SizeClass;

public class ControlPanel {
    public SizeClass size;
    public CheckBoxDrawable checkBox;
    public View controlView;
    public int columnCount;
}
