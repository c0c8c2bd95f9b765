/*
 * Checks ReactionAlerts, which turns a reaction on one of your own outgoing messages into a
 * notification. changed reads the update against host state, pick chooses a single reaction, show
 * builds the text with a message preview through a Source, and named fills in custom-emoji text.
 * setUp turns REACTION_ALERTS on and calls forget, because a repeat of a reaction already raised
 * is not shown again.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.c20;
import org.telegram.messenger.lj;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class ReactionAlertsTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.REACTION_ALERTS.saveCommitted(true);
        ReactionAlerts.forget();
    }

    private static TLRPC.Peer user(long id) {
        TLRPC.Peer peer = new TLRPC.Peer();
        peer.user_id = id;
        return peer;
    }

    @Test
    public void raisesOneNotificationForANewReaction() {
        // Seconds since the epoch, so the reaction counts as fresh for pick's date window.
        int now = (int) (System.currentTimeMillis() / 1000);
        // Host for account 5: user 1 is the client, Bob is stored under 2 in host.d, and message
        // 10 is an outgoing "lunch?" in dialog 2.
        vp host = vp.s1(5);
        host.currentAccount = 5;
        c20.i(5).clientUserId = 1;
        TLRPC.User bob = new TLRPC.User();
        bob.first_name = "Bob";
        host.d.put(2L, bob);
        lj mine = new lj();
        mine.messageOwner = new TLRPC.Message();
        mine.messageOwner.dialog_id = 2;
        mine.messageOwner.out = true;
        mine.messageOwner.message = "lunch?";
        host.dialogMessagesByIds.put(10, mine);

        // An unread reaction from user 2, dated now, on message 10 of dialog 2.
        TLRPC.TL_reactionEmoji thumb = new TLRPC.TL_reactionEmoji();
        thumb.emoticon = "\uD83D\uDC4D";
        TLRPC.MessagePeerReaction reaction = new TLRPC.MessagePeerReaction();
        reaction.unread = true;
        reaction.date = now;
        reaction.peer_id = user(2);
        reaction.reaction = thumb;
        TLRPC.TL_updateMessageReactions update = new TLRPC.TL_updateMessageReactions();
        update.peer = user(2);
        update.msg_id = 10;
        update.reactions = new TLRPC.MessageReactions();
        update.reactions.recent_reactions.add(reaction);

        ReactionAlerts.changed(update, host);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One notification: the title is the reacting user's first name, and the text joins that
        // name, the emoji and the message text.
        assertEquals(1, shown.size());
        assertEquals("Bob", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob reacted \uD83D\uDC4D to your message: lunch?",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The same reaction coming again is not raised a second time.
        manager.cancelAll();
        // cancelAll empties the shade first, so zero notifications proves that the repeat raised
        // nothing.
        ReactionAlerts.changed(update, host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }

    /**
     * A reaction on message 10 in dialog 2 with emoji "x"; only the date and the sender vary.
     */
    private static ReactionAlerts.Reaction at(int date, long from) {
        return new ReactionAlerts.Reaction(2, 10, 0, from, "x", date, true, false);
    }

    @Test
    public void pickTakesTheFreshestRecentReactionBySomeoneElse() {
        ReactionAlerts.Reaction early = at(400, 2), same = at(400, 3), late = at(1060, 2);
        // With self 1 and now 1000, dates 399 and 1061 are left out while 400 and 1060 qualify, so
        // the window runs from now minus 600 to now plus 60. Of the two entries at 400, the
        // earlier one in the list wins, and 1060 beats 400.
        assertSame(early, ReactionAlerts.pick(Arrays.asList(at(399, 2), early, same, at(1061, 2)), 1, 1000));
        assertSame(late, ReactionAlerts.pick(Arrays.asList(early, late), 1, 1000));
        // Own reactions, ones already read, and ones marked mine count for nothing.
        assertNull(ReactionAlerts.pick(Arrays.asList(at(1000, 1),
                new ReactionAlerts.Reaction(2, 10, 0, 2, "x", 1000, false, false),
                new ReactionAlerts.Reaction(2, 10, 0, 2, "x", 1000, true, true)), 1, 1000));
    }

    /** A source that records what it is asked to show. */
    private static final class Recorder implements ReactionAlerts.Source {
        final List<String> shown = new ArrayList<>();
        ReactionAlerts.Stored stored;

        /**
         * self is 1 and now is 1000, the same values the pick test passes. post runs the action at
         * once. emojiOf throws for document 7, returns a fixed string for 5 and null for any other
         * id.
         */
        @Override public long self() { return 1; }
        @Override public void show(ReactionAlerts.Reaction reaction, String preview) { shown.add(reaction.emoji + ":" + preview); }
        @Override public void post(Runnable action) { action.run(); }
        @Override public ReactionAlerts.Stored stored(long dialog, int messageId) { return stored; }
        @Override public int now() { return 1000; }
        @Override public String emojiOf(long documentId) {
            if (documentId == 7) throw new IllegalStateException("no document");
            return documentId == 5 ? "\u2B50" : null;
        }
    }

    @Test
    public void showSkipsSomeoneElsesMessageAndGoesOnWithoutAStoredOne() {
        Recorder source = new Recorder();
        // With no stored message, the reaction is shown with a null preview. A Stored whose flag
        // is false is skipped, and one whose flag is true is shown with its text as the preview.
        ReactionAlerts.show(source, at(1000, 2));
        source.stored = new ReactionAlerts.Stored("theirs", false);
        ReactionAlerts.show(source, at(1000, 2));
        source.stored = new ReactionAlerts.Stored("mine", true);
        ReactionAlerts.show(source, at(1000, 2));
        assertEquals(Arrays.asList("x:null", "x:mine"), source.shown);
    }

    @Test
    public void namedFillsCustomEmojiAndSkipsOnesThatFail() {
        // The last argument is a document id: 5 gets the Recorder's string, while 7 makes emojiOf
        // throw, and that entry keeps a null emoji instead of failing the whole list.
        List<ReactionAlerts.Reaction> found = Arrays.asList(
                new ReactionAlerts.Reaction(2, 10, 0, 2, null, 1000, true, false, 5),
                new ReactionAlerts.Reaction(2, 10, 0, 3, null, 1000, true, false, 7));
        List<ReactionAlerts.Reaction> named = ReactionAlerts.named(found, new Recorder());
        assertEquals("\u2B50", named.get(0).emoji);
        assertNull(named.get(1).emoji);
        // An Update with nothing set gives an empty list from the bridge.
        assertTrue(ReactionAlertsBridge.reactionsOf(new TLRPC.Update()).isEmpty());
    }
}
