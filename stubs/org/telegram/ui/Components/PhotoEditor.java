// Stand-in for the host app's PhotoEditor: only the members this project calls.
package org.telegram.ui.Components;

public class PhotoEditor {
    public PhotoEditorState state;
    public java.io.File file;
    public final java.util.ArrayList<android.graphics.Bitmap> frames = new java.util.ArrayList<>();
    public PhotoControlView controlView;
}
