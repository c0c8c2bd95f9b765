// Stand-in for the host app's StoryPeerView: only the members this project calls.
package stories;

public class StoryPeerView {
    public boolean switchToNext(boolean forward) {
        return false;
    }
}
