// Stand-in for the host app's PlayerHelper: only the members this project calls.
package stories;

import playback.PlaybackSession;

public class PlayerHelper {
    public StoryViewer viewer;
    public PlaybackSession session;
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
