// Stand-in for the host app's StoryViewerDelegate: only the members this project calls.
package stories;

public class StoryViewerDelegate {
    public StoryViewer viewer;
}
