// Stand-in for the host app's MediaStateGroup: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class MediaStateGroup {
    public final ArrayList<Object> states = new ArrayList<>();
    public PhotoEditorState currentState;
    public Object target;
}
