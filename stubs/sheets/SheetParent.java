// Stand-in for the host app's SheetParent: only the members this project calls.
package sheets;

import org.telegram.ui.ActionBar.j2_2;

public class SheetParent {
    public j2_2 fragment;
}
