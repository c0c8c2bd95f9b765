/*
 * Action callback bound to one invite link and its fragment: on dismissPicker, mode 0 revokes the
 * invite through the fragment's inviteHandler and any other mode deletes it.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionCallback;

public final class InviteLinkActionListener implements ActionCallback {
    public final int mode;
    public final InviteLinksFragment owner;
    public final TLRPC.TL_chatInviteExported invite;

    public InviteLinkActionListener(InviteLinksFragment fragment, TLRPC.TL_chatInviteExported exported, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.invite = exported;
    }

    @Override
    public final void dismissPicker(ActionBarLayout owner, int i) {
        // The parameter named owner shadows the field; the action always goes through this.owner,
        // the fragment, not the layout passed in.
        switch (this.mode) {
            case 0: {
                this.owner.inviteHandler.revokeInvite(this.invite);
                break;
            }
            default: {
                this.owner.inviteHandler.deleteInvite(this.invite);
                break;
            }
        }
    }
}
