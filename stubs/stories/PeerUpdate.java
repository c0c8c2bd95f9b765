// Stand-in for the host app's PeerUpdate: only the members this project calls.
package stories;

import java.util.ArrayList;

public class PeerUpdate {
    public ArrayList<?> items;
    public StoryPeerPage page;
    public long dialogId;
}
