// Stand-in for the host app's TL_stories: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_stories {
    public static class TL_stories_readStories extends TLObject {
    }
    public static class TL_stories_incrementStoryViews extends TLObject {
    }
}
