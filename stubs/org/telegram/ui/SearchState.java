// Stand-in for the host app's SearchState: only the members this project calls.
package org.telegram.ui;

public class SearchState {
    public boolean I() {
        return false;
    }
}
