// Stand-in for the host app's NavigationLayout: only the members this project calls.
package org.telegram.ui.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class NavigationLayout {
    public final List<ActionBarHost> fragmentStack = new ArrayList<>();

    public List<ActionBarHost> getFragmentStack() {
        return fragmentStack;
    }
}
