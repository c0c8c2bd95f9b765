// Stand-in for the host app's ActionSheet: only the members this project calls.
package dialogs;

import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.j2_2;

public class ActionSheet extends ActionBarLayout {
    public final j2_2 fragment;
    public final int kind;
    public final boolean flag;

    public ActionSheet(j2_2 fragment, int kind, boolean flag) {
        this.fragment = fragment;
        this.kind = kind;
        this.flag = flag;
    }
}
