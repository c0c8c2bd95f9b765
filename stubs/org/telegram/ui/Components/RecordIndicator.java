// Stand-in for the host app's RecordIndicator: only the members this project calls.
package org.telegram.ui.Components;

public class RecordIndicator {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
