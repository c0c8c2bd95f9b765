// Stand-in for the host app's PageCallback: only the members this project calls.
package stories;

public class PageCallback {
    public StoryPeerPage page;
}
