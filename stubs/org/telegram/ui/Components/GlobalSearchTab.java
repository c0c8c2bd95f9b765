// Stand-in for the host app's GlobalSearchTab, the readable name of tm0: only the members this project calls.
package org.telegram.ui.Components;

public class GlobalSearchTab extends tm0 {
    /** The tab's kind, the same value as tm0's a. */
    public int type;
    public int filterIndex;

    public GlobalSearchTab(int type) {
        super(type);
        this.type = type;
    }
}
