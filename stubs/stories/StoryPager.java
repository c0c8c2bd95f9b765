// Stand-in for the host app's StoryPager: only the members this project calls.
package stories;

public class StoryPager {
    public final StoryPeerView currentPeerView = new StoryPeerView();

    public StoryPeerView getCurrentPeerView() {
        return currentPeerView;
    }

    public boolean switchToNextPeer(boolean forward) {
        return false;
    }
}
