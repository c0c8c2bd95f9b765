// Stand-in for the host app's EditorLayout: only the members this project calls.
package editor;

public class EditorLayout {
    public PreviewView roundPreview;
    public PaintView paintView;
    public TimelineView timeline;
    public MediaEntry currentEntry;
}
