// Stand-in for the host app's StoryPeerPage: only the members this project calls.
package stories;

import java.util.ArrayList;

public class StoryPeerPage {
    public PageDelegate delegate;
    public boolean pausedByTouch;
    public boolean pausedByMenu;
    public boolean pausedByInput;
    public final VideoState videoState = new VideoState();
    public final PlayerHolder playerHolder = new PlayerHolder();
    public long playPosition;
    public long dialogId;
    public ArrayList<?> pendingItems;
    public final StoryPeer peer = new StoryPeer();
    public final StoriesLoader storiesLoader = new StoriesLoader();

    public void updateHeader() {
    }

    public void updateViews() {
    }

    public void updatePosition(boolean animated) {
    }
}
