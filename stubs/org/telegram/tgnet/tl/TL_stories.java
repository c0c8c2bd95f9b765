// Stand-in for the host app's TL_stories: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_stories {
    public static class TL_stories_readStories extends TLObject {
    }
    public static class TL_stories_incrementStoryViews extends TLObject {
    }

    public static class TL_premium_boostsStatus extends TLObject {
    }

    public static class StoryItem extends TLObject {
        public long dialogId;
        public int id;
        public boolean pinned;
        public org.telegram.tgnet.TLRPC.MessageMedia media;
    }

    public static class TL_stories_editStory extends TLObject {
        public org.telegram.tgnet.TLRPC.InputPeer peer;
        public int id;
        public int flags;
        public java.util.ArrayList<Object> privacy_rules = new java.util.ArrayList<>();
    }

    public static class PeerStories extends TLObject {
    }
}
