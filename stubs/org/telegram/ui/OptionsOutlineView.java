// Stand-in for the host app's OptionsOutlineView: only the members this project calls.
package org.telegram.ui;

public class OptionsOutlineView {
    public float progress;
}
