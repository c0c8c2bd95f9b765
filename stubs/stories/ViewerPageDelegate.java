// Stand-in for the host app's ViewerPageDelegate: only the members this project calls.
package stories;

public class ViewerPageDelegate implements PageDelegate {
    public StoryViewer viewer;
}
