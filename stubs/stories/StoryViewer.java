// Stand-in for the host app's StoryViewer: only the members this project calls.
package stories;

import java.util.ArrayList;

public class StoryViewer {
    public int currentAccount;
    public final CurrentStory currentStory = new CurrentStory();
    public long peerId;
    public final ArrayList<Integer> storyIds = new ArrayList<>();

    public final StoryPager pager = new StoryPager();
    public boolean resumed;
    public boolean closed;

    public void resume() {
        resumed = true;
    }

    public void close(boolean animated) {
        closed = true;
    }

    public static void closeStream(StoryViewer viewer) {
    }
}
