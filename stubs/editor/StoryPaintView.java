// Stand-in for the host app's StoryPaintView: only the members this project calls.
package editor;

public class StoryPaintView extends PaintView {
}
