// Stand-in for the host app's ParticipantsActivity: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarHost;

public class ParticipantsActivity extends ActionBarHost {
    public static void onUserPicked(ParticipantsActivity activity, TLRPC.User user) {
    }

    public static void onRightsUpdated(ParticipantsActivity activity, TLRPC.ChannelParticipant participant, TLRPC.TL_chatAdminRights adminRights, TLRPC.TL_chatBannedRights bannedRights) {
    }
}
