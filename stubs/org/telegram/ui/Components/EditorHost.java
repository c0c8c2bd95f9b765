// Stand-in for the host app's EditorHost: only the members this project calls.
package org.telegram.ui.Components;

public class EditorHost {
    public EditorPanel editor;
}
