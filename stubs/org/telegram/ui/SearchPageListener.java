// Stand-in for the host app's SearchPageListener: only the members this project calls.
package org.telegram.ui;

public class SearchPageListener {
    public final int kind;

    public SearchPageListener(int kind) {
        this.kind = kind;
    }
}
