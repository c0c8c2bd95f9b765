// Stand-in for the host app's TL_chatlists: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_chatlists {
    public static class TL_chatlists_joinChatlistInvite extends TLObject {
    }
    public static class TL_chatlists_checkChatlistInvite extends TLObject {
    }
    public static class TL_chatlists_joinChatlistUpdates extends TLObject {
    }
}
