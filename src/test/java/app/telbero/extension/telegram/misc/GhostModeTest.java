/*
 * Checks which outgoing requests GhostMode.drop holds back while ghost mode is on. Reads are held
 * only while GHOST_READS is on. A status update is held only when it is not going offline.
 * Matching is by exact class. A held request that has a callback is answered with an error.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stories;

@RunWith(RobolectricTestRunner.class)
public class GhostModeTest {
    @Before
    public void ghostModeOn() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.GHOST_MODE.save(true);
    }

    @Test
    public void readsAreKeptBackWhileTheirPartIsOn() {
        // GHOST_READS is not set in setUp, so reads are held at its default.
        assertTrue(GhostMode.drop(new TLRPC.TL_messages_readHistory(), null));
        Settings.GHOST_READS.save(false);
        assertFalse(GhostMode.drop(new TLRPC.TL_messages_readHistory(), null));
    }

    @Test
    public void keptBackTypingIsAnsweredWithTheGhostModeError() {
        TLRPC.TL_error[] got = new TLRPC.TL_error[1];
        RequestDelegate callback = (response, error) -> got[0] = error;
        assertTrue(GhostMode.drop(new TLRPC.TL_messages_setTyping(), callback));
        // The callback gets a TL_error with code 400 and the text GHOST_MODE.
        assertEquals(400, got[0].code);
        assertEquals("GHOST_MODE", got[0].text);
    }

    @Test
    public void nothingIsKeptBackWithGhostModeOff() {
        Settings.GHOST_MODE.save(false);
        assertFalse(GhostMode.drop(new TL_stories.TL_stories_readStories(), null));
    }

    @Test
    public void goingOfflineAlwaysGoesThrough() {
        TL_account.updateStatus status = new TL_account.updateStatus();
        status.offline = true;
        assertFalse(GhostMode.drop(status, null));
        status.offline = false;
        assertTrue(GhostMode.drop(status, null));
    }

    @Test
    public void subclassOfAListedRequestIsNotMatched() {
        // An anonymous subclass of a held request passes through, so matching is by exact class,
        // not instanceof.
        assertFalse(GhostMode.drop(new TLRPC.TL_messages_readHistory() { }, null));
    }
}
