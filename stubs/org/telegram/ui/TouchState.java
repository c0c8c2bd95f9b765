// Stand-in for the host app's TouchState: only the members this project calls.
package org.telegram.ui;

public class TouchState {
    public float y;
}
