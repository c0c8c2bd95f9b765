// Stand-in for the host app's SearchListCallback: only the members this project calls.
package org.telegram.ui.Components;

public class SearchListCallback {
    public final Object owner;
    public final int kind;

    public SearchListCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
