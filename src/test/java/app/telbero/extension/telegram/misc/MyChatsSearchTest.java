/*
 * Checks MyChatsSearch, which under SEARCH_ONLY_MY_CHATS removes public search tabs and results,
 * keeps hashtag searches only for one's own chats, ends public-post searches and runs a
 * phone-number lookup once. setUp turns the switch on for every test. Tests that replace a static
 * hook (isOwnChat or lookup) with a lambda put the real method reference back in finally, so later
 * tests get the normal behaviour.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.na_2;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.GlobalSearchTab;
import org.telegram.ui.Components.tm0;
import org.telegram.ui.Components.um0;

@RunWith(RobolectricTestRunner.class)
public class MyChatsSearchTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.SEARCH_ONLY_MY_CHATS.saveCommitted(true);
    }

    /**
     * Six GlobalSearchTab kinds, in the order 0, 5, 1, 4, 6, 2.
     */
    private static ArrayList<Object> tabs() {
        ArrayList<Object> tabs = new ArrayList<>();
        for (int kind : new int[] {0, 5, 1, 4, 6, 2}) tabs.add(new GlobalSearchTab(kind));
        return tabs;
    }

    @Test
    public void publicSearchTabsGoOnlyWithTheSwitch() {
        ArrayList<Object> tabs = tabs();
        // With the switch on, two tabs remain, and the second one's a field reads 2, the last kind
        // in the list. With the switch off, all six remain.
        MyChatsSearch.dropPublicTabs(tabs);
        assertEquals(2, tabs.size());
        assertEquals(2, ((tm0) tabs.get(1)).a);

        Settings.SEARCH_ONLY_MY_CHATS.saveCommitted(false);
        tabs = tabs();
        MyChatsSearch.dropPublicTabs(tabs);
        assertEquals(6, tabs.size());
    }

    @Test
    public void downloadsTabIsFoundInTheSearchLayout() {
        um0 layout = new um0();
        // With tm0 entries 0, 3 and 2, an argument of 0 gives 2. After the last entry is removed,
        // an argument of 1 gives 1.
        layout.W.b.addAll(Arrays.asList(new tm0(0), new tm0(3), new tm0(2)));
        assertEquals(2, MyChatsSearch.downloadsAt(layout, 0));
        layout.W.b.remove(2);
        assertEquals(1, MyChatsSearch.downloadsAt(layout, 1));
    }

    @Test
    public void publicResultsAreDroppedButOwnPeersKept() {
        // my_results names user 5. Afterwards the public peer is gone, user 5 is kept and user 6
        // is dropped, and chat 5 is dropped as well, so sharing a number with a kept user peer
        // does not keep a chat.
        TLRPC.TL_contacts_found found = new TLRPC.TL_contacts_found();
        TLRPC.Peer mine = new TLRPC.Peer();
        mine.user_id = 5;
        found.my_results.add(mine);
        found.results.add(new TLRPC.Peer());
        TLRPC.User own = new TLRPC.User();
        own.id = 5;
        TLRPC.User stranger = new TLRPC.User();
        stranger.id = 6;
        found.users.addAll(Arrays.asList(own, stranger));
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = 5;
        found.chats.add(chat);

        MyChatsSearch.dropPublicResults(found);

        assertTrue(found.results.isEmpty());
        assertEquals(Arrays.asList(own), found.users);
        assertTrue(found.chats.isEmpty());
    }

    @Test
    public void hashtagSearchKeepsOnlyOwnChats() {
        // The stub accepts only the name "mine" and ignores the manager, which is why null is
        // passed below.
        MyChatsSearch.isOwnChat = (manager, name) -> name.equals("mine");
        try {
            // "@mine" is kept and "@theirs" is not. A hashtag with no chat part is not kept, but
            // an empty query is, and sent returns null for "#news".
            assertTrue(MyChatsSearch.keepHashtag(null, "#news@mine", 0));
            assertFalse(MyChatsSearch.keepHashtag(null, "#news@theirs", 0));
            assertFalse(MyChatsSearch.keepHashtag(null, "#news", 0));
            assertTrue(MyChatsSearch.keepHashtag(null, "", 0));
            assertNull(MyChatsSearch.sent("#news"));
        } finally {
            MyChatsSearch.isOwnChat = MyChatsSearch::ownChat;
        }
    }

    @Test
    public void hashtagSearchKnowsAChatOfOnesOwn() {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = 77;
        chat.username = "Mine";
        // A chat with username "Mine" is put into vp.s1(0).b under its id and removed in finally.
        // The real ownChat matches it for "#news@mine", so the name comparison ignores case.
        vp.s1(0).b.put(chat.id, chat);
        try {
            assertTrue(MyChatsSearch.keepHashtag(new na_2(), "#news@mine", 0));
            assertFalse(MyChatsSearch.keepHashtag(new na_2(), "#news@theirs", 0));
        } finally {
            vp.s1(0).b.remove(chat.id);
        }
    }

    @Test
    public void publicPostsEndOnTheMainThread() {
        na_2 session = new na_2();
        // endPublicPosts does not set n on session.b(3) straight away; it becomes true only after
        // the main looper runs the posted work.
        MyChatsSearch.endPublicPosts(session, 0, 3);
        assertFalse(session.b(3).n);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.b(3).n);
    }

    @Test
    public void phoneNumbersAreLookedUpOnThePhoneOnce() {
        // The stub lookup only counts its calls. "alice" returns false without a lookup, the first
        // "+4915" returns true, and repeating it returns false, which leaves one run.
        int[] runs = {0};
        MyChatsSearch.lookup = (helper, query, global, chats, groups, channelGroups, bots, id,
                                usernames, account, folder, last, done) -> runs[0]++;
        try {
            Object helper = new Object();
            String query = "+4915";
            assertFalse(MyChatsSearch.phones(helper, "alice", false, true, true, true, true, 0, true, 0, 0, 0, null));
            assertTrue(MyChatsSearch.phones(helper, query, false, true, true, true, true, 0, true, 0, 0, 0, null));
            assertFalse(MyChatsSearch.phones(helper, query, false, true, true, true, true, 0, true, 0, 0, 0, null));
            assertEquals(1, runs[0]);
        } finally {
            MyChatsSearch.lookup = MyChatsSearch::lookUp;
        }
    }
}
