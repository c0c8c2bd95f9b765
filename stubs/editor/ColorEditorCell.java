// Stand-in for the host app's ColorEditorCell: only the members this project calls.
package editor;

public class ColorEditorCell {
    public Object settingsView;
}
