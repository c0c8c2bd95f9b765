// Stand-in for the host app's SearchScrollListener: only the members this project calls.
package org.telegram.ui.Components;

public class SearchScrollListener {
    public final Object owner;
    public final int kind;

    public SearchScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
