// Stand-in for the host app's IndexedCallback: only the members this project calls.
package org.telegram.ui;

public class IndexedCallback {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
