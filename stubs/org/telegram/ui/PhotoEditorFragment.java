// Stand-in for the host app's PhotoEditorFragment: only the members this project calls.
package org.telegram.ui;

import editing.EditorScreen;

public class PhotoEditorFragment extends EditorScreen {
}
