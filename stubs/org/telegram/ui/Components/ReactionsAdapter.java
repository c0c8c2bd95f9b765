// Stand-in for the host app's ReactionsAdapter: only the members this project calls.
package org.telegram.ui.Components;

public class ReactionsAdapter {
    public int getItemType(int position) {
        return 0;
    }
}
