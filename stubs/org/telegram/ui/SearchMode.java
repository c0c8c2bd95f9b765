// Stand-in for the host app's SearchMode: only the members this project calls.
package org.telegram.ui;

public class SearchMode {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
