// Stand-in for the host app's EditorPreviewView: only the members this project calls.
package editor;

public class EditorPreviewView extends PreviewView {
    public EditorLayout editorLayout;
}
