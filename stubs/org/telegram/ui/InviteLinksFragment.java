// Stand-in for the host app's InviteLinksFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;

public class InviteLinksFragment {
    public InviteHandler inviteHandler = new InviteHandler();

    public static class InviteHandler {
        public void revokeInvite(TLRPC.TL_chatInviteExported invite) {
        }

        public void deleteInvite(TLRPC.TL_chatInviteExported invite) {
        }
    }
}
