// Stand-in for the host app's StoriesLoader: only the members this project calls.
package stories;

import org.telegram.tgnet.tl.TL_stories;

public class StoriesLoader {
    public TL_stories.PeerStories stories;
    public boolean fromServer;

    public TL_stories.PeerStories findStories(long dialogId) {
        return null;
    }

    public TL_stories.PeerStories loadStories(long dialogId) {
        return null;
    }

    public void setStories(TL_stories.PeerStories stories, boolean fromServer) {
        this.stories = stories;
        this.fromServer = fromServer;
    }
}
