// Stand-in for the host app's SelectedItemSpan: only the members this project calls.
package org.telegram.ui.Components;

public class SelectedItemSpan {
    public final long uid;

    public SelectedItemSpan(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
