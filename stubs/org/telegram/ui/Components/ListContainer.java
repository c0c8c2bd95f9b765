// Stand-in for the host app's ListContainer: only the members this project calls.
package org.telegram.ui.Components;

public class ListContainer {
    public boolean layoutLocked;
}
