// Stand-in for the host app's SearchState: only the members this project calls.
package org.telegram.ui.Components;

public class SearchState {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
