// Stand-in for the host app's StoryPeer: only the members this project calls.
package stories;

import org.telegram.tgnet.tl.TL_stories;

public class StoryPeer {
    public TL_stories.PeerStories stories;
}
