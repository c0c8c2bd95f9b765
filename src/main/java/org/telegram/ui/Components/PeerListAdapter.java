/*
 * Recycler adapter listing the peers held by a GiftRecipientsController: one row per entry in
 * owner.peers, all of a single view type. The owner's cellMode picks the cell. Mode 0 uses
 * fixed-size DialogAvatarCell tiles; other modes use PeerSelectCell rows, and mode 2 turns on an
 * extra constructor flag. Binding resolves each peer id to a user or chat through
 * MessagesController. Method y re-syncs each cell's checked state against owner.selectedPeer.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.DialogAvatarCell;
import org.telegram.ui.Cells.PeerSelectCell;

public final class PeerListAdapter extends BaseRecyclerAdapter {
    public final GiftRecipientsController owner;
    public final Context context;

    public PeerListAdapter(GiftRecipientsController owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean isEnabled(u4.b1_2 holder) {
        return true;
    }

    @Override
    public final int b() {
        // Row count is the live size of owner.peers.
        return this.owner.peers.size();
    }

    @Override
    public final int d(int position) {
        return 0;
    }

    @Override
    public final void t(u4.b1_2 holder, int position) {
        View view = holder.a;
        final GiftRecipientsController owner = this.owner;
        // Ids above zero are users. Any other id is looked up as a chat by its negated value, so
        // -1234 resolves to chat 1234.
        final long peerId = ChatObject.getPeerId((TLRPC.Peer) owner.peers.get(position));
        String status;
        final TLObject peer;
        if (peerId > 0) {
            peer = MessagesController.getInstance(owner.currentAccount).getUser(peerId);
            // Only users get a status string, read from a localized resource. Chats get null.
            status = LocaleController.getString(2131743350, null);
        } else {
            peer = MessagesController.getInstance(owner.currentAccount).getChat(-peerId);
            status = null;
        }
        if (owner.cellMode == 0) {
            DialogAvatarCell dialogCell = (DialogAvatarCell) view;
            // Avatar cells are bound by id alone. They are marked selected when the id equals the
            // selected peer's id.
            dialogCell.setDialog(peerId, peerId == ChatObject.getPeerId(owner.selectedPeer), null);
            return;
        }
        ((PeerSelectCell) view).setObject(peer, null, status, position != b() - 1);
    }

    @Override
    public final u4.b1_2 x(ViewGroup parent, int viewType) {
        final GiftRecipientsController owner = this.owner;
        View cellView;
        if (owner.cellMode == 0) {
            cellView = new DialogAvatarCell(2, this.context, null);
            // Avatar tiles get fixed layout params of 80 by 100 dp.
            cellView.setLayoutParams(new u4.n0_2(AndroidUtilities.dp(80.0f), AndroidUtilities.dp(100.0f)));
        } else {
            cellView = new PeerSelectCell(2, 0, this.context, null, false, owner.cellMode == 2);
        }
        return new ItemHolder(cellView);
    }

    @Override
    public final void y(u4.b1_2 holder) {
        holder.b();
        long selectedId = ChatObject.getPeerId(this.owner.selectedPeer);
        View view = holder.a;
        if (view instanceof PeerSelectCell) {
            PeerSelectCell peerCell = (PeerSelectCell) view;
            Object object = peerCell.getObject();
            // The cell's object is turned back into a peer id, with chats negated to match the
            // sign rule used in binding, and a null object maps to 0. The checked state is set
            // without animation.
            peerCell.setChecked(selectedId == (object != null ? object instanceof TLRPC.Chat ? -((TLRPC.Chat) object).id : ((TLRPC.User) object).id : 0L), false);
            return;
        }
        DialogAvatarCell dialogCell = (DialogAvatarCell) view;
        // Any cell that is not a PeerSelectCell is assumed to be a DialogAvatarCell and is checked
        // by its current dialog id.
        dialogCell.setChecked(selectedId == dialogCell.getCurrentDialog(), false);
    }
}
