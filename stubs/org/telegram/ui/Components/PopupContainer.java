// Stand-in for the host app's PopupContainer: only the members this project calls.
package org.telegram.ui.Components;

public class PopupContainer {
    public boolean closed;

    public void close(boolean animated) {
        closed = true;
    }
}
