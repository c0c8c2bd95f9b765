// Stand-in for the host app's SearchTab: only the members this project calls.
package org.telegram.ui;

public class SearchTab {
    public final int type;
    public int filterIndex;

    public SearchTab(int type) {
        this.type = type;
    }
}
