// Stand-in for the host app's EditorPanel: only the members this project calls.
package org.telegram.ui.Components;

public class EditorPanel {
    public EditorController controller;
}
