/*
 * Connects a rights editor back to ParticipantsActivity for one captured participant. A loaded
 * user goes to onUserPicked. A rights change is first written into the participant object, and
 * then the activity is told through onRightsUpdated.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class ParticipantRightsCallback implements RightsEditDelegate {
    public final ParticipantsActivity owner;
    public final TLObject participantObject;

    public ParticipantRightsCallback(ParticipantsActivity owner, TLObject participantObject) {
        this.owner = owner;
        this.participantObject = participantObject;
    }

    @Override
    public final void onUserLoaded(TLRPC.User user) {
        ParticipantsActivity.onUserPicked(owner, user);
    }

    @Override
    public final void onRightsChanged(int i, TLRPC.TL_chatAdminRights adminRights, TLRPC.TL_chatBannedRights bannedRights, String rank) {
        TLObject participantObject = this.participantObject;
        // Only a ChannelParticipant is updated. For any other TLObject the change is dropped and
        // the activity is not notified.
        if (participantObject instanceof TLRPC.ChannelParticipant) {
            TLRPC.ChannelParticipant channelParticipant = (TLRPC.ChannelParticipant) participantObject;
            channelParticipant.admin_rights = adminRights;
            channelParticipant.banned_rights = bannedRights;
            channelParticipant.rank = rank;
            ParticipantsActivity.onRightsUpdated(owner, channelParticipant, adminRights, bannedRights);
        }
    }
}
