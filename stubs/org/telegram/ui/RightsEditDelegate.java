// Stand-in for the host app's RightsEditDelegate: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;

public interface RightsEditDelegate {
    void onUserLoaded(TLRPC.User user);

    void onRightsChanged(int rights, TLRPC.TL_chatAdminRights adminRights, TLRPC.TL_chatBannedRights bannedRights, String rank);
}
