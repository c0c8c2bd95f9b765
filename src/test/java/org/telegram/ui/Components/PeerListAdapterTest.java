/*
 * Checks how PeerListAdapter marks the controller's selectedPeer in its cells. A chat peer is
 * matched by the chat's id negated as a dialog id and a user by its own id, so a chat and a user
 * that share an id are told apart. cellMode 2 gives PeerSelectCell cells with a checkbox, and with
 * cellMode left unset the cells are DialogAvatarCell.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.DialogAvatarCell;
import org.telegram.ui.Cells.PeerSelectCell;

@RunWith(RobolectricTestRunner.class)
public class PeerListAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static TLRPC.Peer chatPeer(long id) {
        TLRPC.Peer peer = new TLRPC.Peer();
        peer.chat_id = id;
        return peer;
    }

    @Test
    public void selectionMatchesChatsByNegatedIdAndUsersByTheirOwn() {
        GiftRecipientsController owner = new GiftRecipientsController();
        owner.cellMode = 2;
        owner.peers.add(chatPeer(42));
        // A separate Peer object with the same chat_id is selected, so matching goes by id and not
        // by reference.
        owner.selectedPeer = chatPeer(42);
        PeerListAdapter adapter = new PeerListAdapter(owner, context);
        assertEquals(1, adapter.b());

        u4.b1_2 holder = adapter.x(null, 0);
        PeerSelectCell cell = (PeerSelectCell) holder.a;
        assertTrue(cell.checkbox);
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = 42;
        cell.setObject(chat, null, null, false);
        adapter.y(holder);
        assertTrue(cell.checked);
        TLRPC.User user = new TLRPC.User();
        user.id = 42;
        cell.setObject(user, null, null, false);
        adapter.y(holder);
        // User 42 is not checked although chat 42 is selected, because the chat's dialog id is -42
        // and the user's is 42.
        assertFalse(cell.checked);
    }

    @Test
    public void avatarCellsAreCheckedForTheSelectedPeer() {
        GiftRecipientsController owner = new GiftRecipientsController();
        owner.peers.add(chatPeer(9));
        owner.peers.add(chatPeer(42));
        owner.selectedPeer = chatPeer(42);
        PeerListAdapter adapter = new PeerListAdapter(owner, context);
        u4.b1_2 holder = adapter.x(null, 0);
        DialogAvatarCell cell = (DialogAvatarCell) holder.a;
        adapter.t(holder, 0);
        // Chat peer 9 shows up as dialog -9, its negated chat id.
        assertEquals(-9L, cell.getCurrentDialog());
        assertFalse(cell.checked);
        adapter.t(holder, 1);
        assertTrue(cell.checked);
    }
}
